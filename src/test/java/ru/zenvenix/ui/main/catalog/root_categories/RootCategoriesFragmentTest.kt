package ru.zenvenix.ui.main.catalog.root_categories

import app.banner.action.bannersModule
import android.widget.CheckBox
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import ru.zenvenix.ui.main.catalog.catalog.model.SearchParam
import androidx.core.os.bundleOf
import com.quarovex.find
import com.quarovex.tap
import com.quarovex.views
import com.quarovex.waitFor
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery
import ru.zenvenix.ui.main.catalog.filter.CatalogFilterBottomSheetFragment
import ru.zenvenix.ui.main.catalog.filter.check_list.FilterCheckListBottomSheetFragment
import android.widget.TextView
import app.config.defaultModules
import app.di.cartModule
import app.di.searchModule
import app.di.storesModule
import app.di.checkoutModule
import app.di.favoritesModule
import app.di.promotionsModule
import java.util.concurrent.TimeUnit
import java.net.URL
import app.state4.UiUtils
import ru.zenvenix.ui.main.search.CatalogSearchFragment
import ru.zenvenix.ui.main.catalog.catalog.CatalogFragment
import ru.zenvenix.ui.main.cart.screen.views.ProductCardHorizontalView
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.catalog.actions.OpenCatalog
import app.catalog.di.catalogModule
import app.di.appStorageModule
import app.di.coroutineScopesModule
import app.main.mainModule
import app.net.AppConfig
import app.selnerex.di.selneRexModule
import backend.BackendServer
import cloud.galvenor.mobile_sdk.Galvenor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.zenvenix.R
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogFilter
import ru.zenvenix.ui.auth.clearGalvenorPending
import ru.zenvenix.gorzdrav.startKoinOverBackend
import ru.zenvenix.gorzdrav.openMainGraph
import com.quarovex.waitForRows

@RunWith(RobolectricTestRunner::class)
class RootCategoriesFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
        clearGalvenorPending()
    }

    /** The program as BaseApplication starts it on the loopback backend, opened at the catalog tab. */
    private fun openCatalogTab(): NavHostFragment {
        startKoinOverBackend(coroutineScopesModule, appStorageModule, defaultModules, mainModule, selneRexModule, bannersModule, catalogModule, cartModule, storesModule, checkoutModule, searchModule, promotionsModule, favoritesModule)
        // The main graph, opened at the catalog tab (its home tab is not in the build).
        return openMainGraph { setStartDestination(R.id.nav_root_categories) }
    }

    @Test
    fun catalogTabListsTheRootCategoriesAndATapOpensTheCategorysProducts() {
        val host = openCatalogTab()
        val screen = host.childFragmentManager.primaryNavigationFragment as RootCategoriesFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_root_categories)!!

        waitForRows(list, 3)
        assertEquals(listOf("Medicines", "Vitamins", "Hygiene"),
            (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })

        list.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(CatalogFilter("c2", "Vitamins"), (screen.viewModel.effectChannel.value as OpenCatalog).query.root)

        // The catalog screen opens on that category and lists its products from the backend.
        val catalog = host.childFragmentManager.primaryNavigationFragment as CatalogFragment
        val title = catalog.requireView().findViewById<TextView>(R.id.tv_current_category_title)!!
        val names = productsShown(catalog) { it.size == 2 && !title.text.isNullOrEmpty() }
        assertEquals("Vitamins", title.text.toString())
        assertEquals(setOf("Vitamin C 1000 mg, 20 effervescent tablets", "Vitamin D3 2000 IU, 60 capsules"), names)
    }

    /** The catalog screen's product titles once [done] holds for them. */
    private fun productsShown(catalog: CatalogFragment, done: (Set<String>) -> Boolean): Set<String> {
        val products = catalog.requireView().findViewById<RecyclerView>(R.id.rec_catalog)!!
        var names = emptySet<String>()
        val until = System.currentTimeMillis() + 10_000
        while (!done(names) && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            products.measure(0, 0); products.layout(0, 0, 1080, 1920)
            names = (0 until products.childCount).map { (products.getChildAt(it) as ProductCardHorizontalView).findViewById<TextView>(R.id.tv_title)!!.text.toString() }.toSet()
            Thread.sleep(20)
        }
        return names
    }

    @Test
    fun filterSheetNarrowsTheProductsAndTheFiltersChipTakesItOff() {
        val host = openCatalogTab()
        val catalog = openVitamins(host)
        val both = setOf("Vitamin C 1000 mg, 20 effervescent tablets", "Vitamin D3 2000 IU, 60 capsules")
        assertEquals(both, productsShown(catalog) { it.size == 2 })
        // No sort chosen: the backend's default (most popular first) is the one the sort label shows.
        assertEquals("Popular first", catalog.requireView().findViewById<TextView>(R.id.tv_sort)!!.text.toString())

        // The filter button opens the sheet with the category's options (the backend's manufacturers among them).
        catalog.requireView().findViewById<View>(R.id.tv_filter)!!.performClick()
        val sheet = waitFor { find<CatalogFilterBottomSheetFragment>(host.childFragmentManager)?.view }
        waitFor(sheet) { "Ozone" in it && "2 products" in it }
        views(sheet).filterIsInstance<CheckBox>().first { it.text == "Ozone" }.performClick()

        // The chosen manufacturer reaches the products request: the screen behind and the sheet's count narrow.
        assertEquals(setOf("Vitamin D3 2000 IU, 60 capsules"), productsShown(catalog) { it.size == 1 })
        waitFor(sheet) { "1 product" in it }
        tap(sheet, "Close")
        ShadowLooper.idleMainLooper()
        assertEquals(null, find<CatalogFilterBottomSheetFragment>(host.childFragmentManager))

        // The chosen filter shows as a chip; its close mark takes the filter off again.
        val chips = catalog.requireView().findViewById<RecyclerView>(R.id.rec_fast_options)!!
        val chip = waitFor {
            chips.measure(0, 0); chips.layout(0, 0, 1080, 200)
            (0 until chips.childCount).map { chips.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_fast_option)!!.text == "Ozone" }
        }
        chip.findViewById<View>(R.id.iv_fast_option_close)!!.performClick()
        assertEquals(both, productsShown(catalog) { it.size == 2 })
    }

    @Test
    fun selectsNameOpensItsCheckListWhoseChoiceNarrowsTheProducts() {
        val host = openCatalogTab()
        val catalog = openVitamins(host)
        productsShown(catalog) { it.size == 2 }
        catalog.requireView().findViewById<View>(R.id.tv_filter)!!.performClick()
        val sheet = waitFor { find<CatalogFilterBottomSheetFragment>(host.childFragmentManager)?.view }
        waitFor(sheet) { "Manufacturer" in it && "Ozone" in it }

        // The select's name opens its check list; a chosen value comes back to the filter sheet on apply.
        tap(sheet, "Manufacturer")
        val checkList = waitFor { find<FilterCheckListBottomSheetFragment>(host.childFragmentManager)?.view }
        waitFor(checkList) { "Manufacturer" in it && "Ozone" in it }
        UiUtils.enabled = true
        tap(checkList, "Ozone")
        waitFor { views(checkList).filterIsInstance<CheckBox>().singleOrNull { it.isChecked } }
        UiUtils.enabled = true
        tap(checkList, checkList.context.getString(R.string.filter_apply))
        assertEquals(setOf("Vitamin D3 2000 IU, 60 capsules"), productsShown(catalog) { it.size == 1 })
        assertEquals(null, find<FilterCheckListBottomSheetFragment>(host.childFragmentManager))
    }

    @Test
    fun cardCounterPutsTheProductInTheCartAndTheHeartInTheFavourites() {
        val host = openCatalogTab()
        val catalog = openVitamins(host)
        productsShown(catalog) { it.size == 2 }
        val products = catalog.requireView().findViewById<RecyclerView>(R.id.rec_catalog)!!
        fun card(name: String) = (0 until products.childCount).map { products.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title)!!.text.startsWith(name) }

        // A product had otherwise than only in one click shows its counter, not the one-click button.
        assertEquals(listOf(true, false), listOf(R.id.ic_plus, R.id.btn_buy_in_one_click).map { card("Vitamin C").findViewById<View>(it)!!.isShown })
        // Two taps on Vitamin C's plus settle into one cart change of 2; Vitamin D3's heart adds it to the favourites.
        card("Vitamin C").findViewById<View>(R.id.ic_plus)!!.performClick()
        card("Vitamin C").findViewById<View>(R.id.ic_plus)!!.performClick()
        UiUtils.enabled = true
        card("Vitamin D3").findViewById<View>(R.id.ic_favorite)!!.performClick()
        val base = AppConfig.current.baseUrl
        waitFor { URL(base + "mobile/v3/cart/my").readText().takeIf { "\"id\":\"p9\"" in it && "\"totalProductsCount\":2," in it } }
        waitFor { URL(base + "mobile/v2/user/me/favorites").readText().takeIf { "\"id\":\"p10\"" in it } }
    }

    @Test
    fun searchFieldOpensTheSearchScreenWhichListsTheMatchingCategories() {
        val host = openCatalogTab()
        val root = host.childFragmentManager.primaryNavigationFragment as RootCategoriesFragment
        root.requireView().findViewById<View>(R.id.et_search)!!.performClick()
        ShadowLooper.idleMainLooper()
        val screen = host.childFragmentManager.primaryNavigationFragment as CatalogSearchFragment
        val edit = screen.requireView().findViewById<EditText>(R.id.query_edit)!!
        edit.setText("vit")
        val list = screen.requireView().findViewById<RecyclerView>(R.id.content)!!
        fun rows(until: (List<String>) -> Boolean): List<String> {
            val end = System.currentTimeMillis() + 10_000
            var rows = emptyList<String>()
            while (!until(rows) && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(); ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS)
                list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                rows = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_title)?.text?.toString() }
                Thread.sleep(20)
            }
            return rows.filter { it.isNotEmpty() }
        }
        // The backend's suggestions, then its categories section: its header, then the matching category.
        assertEquals(listOf("Vitamin C 1000 mg, 20 effervescent tablets", "Vitamin D3 2000 IU, 60 capsules",
            "Search screen category header label", "Vitamins"), rows { "Vitamins" in it })

        // A word that finds nothing shows the empty state.
        edit.setText("qwerty")
        rows { list.findViewById<View>(R.id.empty_query_textview)?.isShown == true }
        assertEquals(screen.getString(R.string.label_empty_search), list.findViewById<TextView>(R.id.empty_query_textview)!!.text.toString())

        // The keyboard's search key opens the query's results.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.CatalogScreen, host.navController.currentDestination?.id)
        assertEquals(SearchParam("qwerty"), (host.navController.currentBackStackEntry!!.arguments!!.get("query") as CatalogQuery).root)
    }

    /** The chip of the catalog screen's fast options that shows [text]. */
    private fun chip(catalog: CatalogFragment, text: String): View {
        val chips = catalog.requireView().findViewById<RecyclerView>(R.id.rec_fast_options)!!
        return waitFor {
            chips.measure(0, 0); chips.layout(0, 0, 1080, 200)
            (0 until chips.childCount).map { chips.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_fast_option)!!.text == text }
        }
    }

    @Test
    fun categoryChipsOpenTheSubcategorySheets() {
        val host = openCatalogTab()
        host.navController.navigate(R.id.action_categories_screen_to_CatalogScreen,
            bundleOf("query" to CatalogQuery(CatalogFilter("c1", "Medicines"))))
        ShadowLooper.idleMainLooper()
        val catalog = host.childFragmentManager.primaryNavigationFragment as CatalogFragment
        val title = catalog.requireView().findViewById<TextView>(R.id.tv_current_category_title)!!

        // The first level's chip lists its subcategories; a pick shows that subcategory's products.
        chip(catalog, "All categories").performClick()
        val firstLevel = ShadowDialog.getLatestDialog()
        waitFor(firstLevel.window!!.decorView) { "Medicines" in it && "Cold and flu" in it && "Allergy" in it }
        UiUtils.enabled = true
        tap(firstLevel.window!!.decorView, "Pain and fever")
        assertEquals(false, firstLevel.isShowing)
        productsShown(catalog) { title.text == "Pain and fever" && "Ibuprofen 200 mg, 20 tablets" in it && "Cetirizine 10 mg, 20 tablets" !in it }

        // The subcategory's chip shows the levels down to it and the count of its products; the button closes the sheet.
        chip(catalog, "Pain and fever").performClick()
        val sheet = ShadowDialog.getLatestDialog()
        waitFor(sheet.window!!.decorView) { "Medicines" in it && "Pain and fever" in it && "4 products" in it }
        UiUtils.enabled = true
        tap(sheet.window!!.decorView, "4 products")
        assertEquals(false, sheet.isShowing)
    }

    @Test
    fun theProductsShowAgainWhenTheCatalogScreenComesBackFromTheSearch() {
        val host = openCatalogTab()
        val catalog = openVitamins(host)
        productsShown(catalog) { it.size == 2 }
        host.navController.navigate(R.id.action_CatalogScreen_to_SearchFragmentScreen, bundleOf("query" to ""))
        ShadowLooper.idleMainLooper()
        host.navController.popBackStack()
        ShadowLooper.idleMainLooper()
        assertEquals(2, productsShown(catalog) { it.size == 2 }.size)
    }

    /** The catalog tab's Vitamins category (c2): its product list. */
    private fun openVitamins(host: NavHostFragment): CatalogFragment {
        host.navController.navigate(R.id.action_categories_screen_to_CatalogScreen,
            bundleOf("query" to CatalogQuery(CatalogFilter("c2", "Vitamins"))))
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.primaryNavigationFragment as CatalogFragment
    }
}
