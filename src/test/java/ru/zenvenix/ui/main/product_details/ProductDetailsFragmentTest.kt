package ru.zenvenix.ui.main.product_details

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.zenvenix.ui.main.detail_image.DetailImageFragment
import app.di.cartModule
import app.di.checkoutModule
import app.di.favoritesModule
import app.di.productModule
import app.di.storesModule
import app.bonus.bonusProgramModule
import android.widget.TextView
import app.network.api.MobileApi
import app.productdetails.ProductDetailsArgs
import app.state4.UiUtils
import com.quarovex.find
import com.quarovex.tap
import com.quarovex.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.zenvenix.R
import ru.zenvenix.feature.important_product.assignment.FenneLioAssignmentBottomSheet
import ru.zenvenix.ui.main.profile.main.openFavourites
import ru.zenvenix.ui.main.profile.main.openProfileTabHost
import ru.zenvenix.ui.main.profile.main.signIn
import ru.zenvenix.ui.main.profile.main.startProfileApp
import ru.zenvenix.ui.main.profile.main.stopProfileApp

/**
 * Profile → Favourites → the favourite's card opens its details (action_nav_to_product_details): name and price from
 * the backend; the heart takes it off the favourites, the cart button puts one in the cart and "+" a second; the rows
 * below.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsFragmentTest {
    @After
    fun tearDown() = stopProfileApp()

    /** Signs in, puts [id] (p1) in the favourites and opens its details from the favourites list. */
    private fun openDetails(id: String = "p1", name: String = "Ibuprofen 200 mg, 20 tablets"): Pair<NavHostFragment, ProductDetailsFragment> {
        val base = startProfileApp(cartModule, storesModule, checkoutModule, favoritesModule, productModule, bonusProgramModule)
        signIn(base, "79990000001")
        val host = openProfileTabHost()
        val favourites = openFavourites(host, id, name)

        UiUtils.enabled = true
        tap(favourites, name)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.product_details_screen, host.navController.currentDestination?.id)
        return host to host.childFragmentManager.primaryNavigationFragment as ProductDetailsFragment
    }

    @Test
    fun favouriteCardOpensTheProductsDetails() {
        val (_, screen) = openDetails()
        val api = GlobalContext.get().get<MobileApi>()
        val view = screen.requireView()
        waitFor(view) { "Ibuprofen 200 mg, 20 tablets" in it && "89 ₽" in it }

        view.findViewById<View>(R.id.ic_favorite)!!.performClick()
        waitFor { runBlocking { api.getFavorites(1, 10).body()!!.products!! }.takeIf { it.isEmpty() } }
        waitFor { screen.viewModel.screenState.takeIf { !it.isFavorite } }

        UiUtils.enabled = true
        tap(view, view.context.getString(R.string.catalog_add_to_cart))
        waitFor { runBlocking { api.getCartCount().body()!!.productsCount }.takeIf { it == 1 } }
        waitFor { screen.viewModel.screenState.model!!.counter!!.takeIf { it.viewEnabled && it.currentValue == 1 } }

        // The counter's "+" takes the count up by one, in the backend's cart too.
        view.findViewById<View>(R.id.ic_plus)!!.performClick()
        waitFor { runBlocking { api.getCartCount().body()!!.productsCount }.takeIf { it == 2 } }
        waitFor { screen.viewModel.screenState.model!!.counter!!.takeIf { it.viewEnabled && it.currentValue == 2 } }
    }

    /** A tap on one of the product's pictures opens them in the gallery, a dot a picture; its close mark goes back. */
    @Test
    fun pictureOpensTheImageGallery() {
        val (host, screen) = openDetails()
        val pager = screen.requireView().findViewById<ViewPager2>(R.id.vp_product_images)!!
        val page = waitFor {
            pager.measure(0, 0); pager.layout(0, 0, 1080, 600)
            (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        }
        page.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.detail_image_screen, host.navController.currentDestination?.id)
        val gallery = host.childFragmentManager.primaryNavigationFragment as DetailImageFragment
        val dots = gallery.requireView().findViewById<LinearLayout>(R.id.indicatorsContainer)!!
        waitFor { dots.takeIf { it.childCount == 2 } }

        UiUtils.enabled = true
        gallery.requireView().findViewById<View>(R.id.ic_back)!!.performClick()
        waitFor { host.navController.currentDestination?.id?.takeIf { it == R.id.product_details_screen } }
    }

    /** The picture swiped to stays on when a new state comes, such as the heart's tap. */
    @Test
    fun swipedToPictureStaysWhenTheHeartIsTapped() {
        val (_, screen) = openDetails()
        val view = screen.requireView()
        val pager = view.findViewById<ViewPager2>(R.id.vp_product_images)!!
        waitFor { pager.adapter?.takeIf { it.itemCount == 2 } }
        pager.currentItem = 1

        view.findViewById<View>(R.id.ic_favorite)!!.performClick()
        waitFor { screen.viewModel.screenState.takeIf { !it.isFavorite } }
        ShadowLooper.idleMainLooper()
        assertEquals(1, pager.currentItem)
    }

    /** The rows: attributes, the description (opens on a tap) and the analog with the same active ingredient, whose card opens its details. */
    @Test
    fun rowsShowAttributesDescriptionAndAnalogs() {
        val (host, screen) = openDetails()
        val view = screen.requireView()
        val texts = waitFor(view) { "Pharmstandard" in it && "Ibuprofen syrup for children 100 ml" in it }
        assertTrue("Active ingredient" in texts && "Tablets" in texts && "Pain reliever and fever reducer." !in texts)

        tap(view, view.context.getString(R.string.product_details_description))
        waitFor(view) { "Pain reliever and fever reducer." in it }

        UiUtils.enabled = true
        tap(view, "Ibuprofen syrup for children 100 ml")
        val analog = waitFor { (host.childFragmentManager.primaryNavigationFragment as? ProductDetailsFragment)?.takeIf { it !== screen } }
        waitFor(analog.requireView()) { "Syrup" in it && "Ibuprofen 200 mg, 20 tablets" in it }
    }

    /** A product the backend does not have: the loading ends, the progress does not spin on. */
    @Test
    fun aProductThatFailsToLoadEndsTheLoading() {
        startProfileApp(cartModule, storesModule, checkoutModule, favoritesModule, productModule, bonusProgramModule)
        val host = openProfileTabHost()
        host.navController.navigate(R.id.action_nav_to_product_details, ProductDetailsArgs("p404", false).toBundle())
        ShadowLooper.idleMainLooper()
        val progress = (host.childFragmentManager.primaryNavigationFragment as ProductDetailsFragment).requireView().findViewById<View>(R.id.progress)!!
        waitFor { progress.takeIf { it.visibility == View.GONE } }
    }

    /** A product that the backend puts in a bundle shows the bundle; its button puts the bundle in the cart. */
    @Test
    fun bundleBlockShowsTheProductsBundleWhichGoesToTheCart() {
        val (_, screen) = openDetails("p5", "Nasal spray Xylometazoline 0.1%, 10 ml")
        val view = screen.requireView()
        waitFor(view) { "Cold season kit: nasal spray and throat lozenges" in it }
        UiUtils.enabled = true
        tap(view, view.context.getString(R.string.replace))
        val api = GlobalContext.get().get<MobileApi>()
        waitFor { runBlocking { api.getCart().body()!! }.takeIf { "\"b1\"" in com.google.gson.Gson().toJson(it) } }
    }

    /**
     * The important-product button opens the assignment sheet (FenneLioAssignment) with the programme's text; its
     * assign button makes the product the user's important one (the sheet's result): the details show the label.
     */
    @Test
    fun importantButtonAssignsTheProductInItsSheet() {
        val (host, screen) = openDetails()
        val view = screen.requireView()
        waitFor { view.findViewById<View>(R.id.important_button)!!.takeIf { it.isShown } }.performClick()
        val sheet = waitFor { find<FenneLioAssignmentBottomSheet>(host.childFragmentManager)?.takeIf { it.dialog?.isShowing == true } }
        val root = sheet.requireDialog().window!!.decorView
        waitFor { root.findViewById<TextView>(R.id.description)!!.text.takeIf { it.isNotEmpty() } }

        root.findViewById<View>(R.id.button_assign)!!.performClick()
        waitFor { view.findViewById<View>(R.id.important_label)!!.takeIf { it.isShown } }
        assertFalse(view.findViewById<View>(R.id.important_button)!!.isShown)
        assertFalse(sheet.dialog?.isShowing == true)
    }
}
