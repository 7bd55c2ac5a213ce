package ru.zenvenix.feature.promotions.presentation.list

import app.banner.action.bannersModule
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.catalog.di.catalogModule
import app.di.appStorageModule
import app.di.cartModule
import app.di.checkoutModule
import app.di.storesModule
import app.di.coroutineScopesModule
import app.di.favoritesModule
import app.di.promotionsModule
import app.main.mainModule
import app.selnerex.di.selneRexModule
import app.state4.UiUtils
import backend.BackendServer
import cloud.galvenor.mobile_sdk.Galvenor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quarovex.find
import com.quarovex.views
import com.quarovex.waitFor
import android.widget.CheckBox
import ru.zenvenix.ui.main.catalog.filter.PromotionFilterBottomSheetFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import promotions.PromotionsContract
import ru.zenvenix.R
import ru.zenvenix.ui.auth.clearGalvenorPending
import ru.zenvenix.gorzdrav.startKoinOverBackend
import ru.zenvenix.gorzdrav.openMainGraph
import com.quarovex.waitForRows

@RunWith(RobolectricTestRunner::class)
class PromotionsFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
        clearGalvenorPending()
    }

    @Test
    fun promotionsTabPagesThePromotionsAndATapOpensTheDetailsWithTheProductsAndTheirFilter() {
        startKoinOverBackend(coroutineScopesModule, appStorageModule, mainModule, selneRexModule, bannersModule, promotionsModule, catalogModule, cartModule, storesModule, checkoutModule, favoritesModule)
        val host = openMainGraph { setStartDestination(R.id.nav_promotions) }
        val screen = host.childFragmentManager.primaryNavigationFragment as PromotionsFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_promotions)!!
        // The tab opens as Root: the large header shows, the toolbar is hidden.
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.toolbar)!!.visibility)

        waitForRows(list, 3)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Cold season: -15% on nasal sprays", "Vitamins for the winter"),
            rows.take(2).map { it.findViewById<TextView>(R.id.description)!!.text.toString() })
        // Only the promotion with a promo code shows it.
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.take(2).map { it.findViewById<View>(R.id.promo_code)!!.visibility })

        // The click guard is one flag for all views; an earlier test's tap may have left it closed.
        UiUtils.enabled = true
        rows[1].performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(PromotionsContract.Effect.OpenDetails("pr2"), screen.viewModel.effectChannel.value)

        // The router opens the details (promotion_details_graph): the promotion's card, then its products.
        val details = host.childFragmentManager.primaryNavigationFragment!!
        assertEquals("PromotionDetailsFragment", details.javaClass.simpleName)
        val shown = waitFor(details.requireView()) { texts -> texts.any { it.startsWith("Vitamin D3") } }
        assertTrue("Vitamins for the winter" in shown && shown.any { it.startsWith("Vitamin C 1000 mg") })
        assertTrue(shown.none { it.startsWith("Nasal spray") })

        // The filter label opens the promotion's filter sheet with its products' options; a chosen manufacturer
        // narrows the promotion's list.
        details.requireView().findViewById<View>(R.id.tv_filter)!!.performClick()
        val sheet = waitFor { find<PromotionFilterBottomSheetFragment>(host.childFragmentManager)?.view }
        waitFor(sheet) { "Ozone" in it }
        views(sheet).filterIsInstance<CheckBox>().first { it.text == "Ozone" }.performClick()
        waitFor(details.requireView()) { texts -> texts.none { it.startsWith("Vitamin C 1000 mg") } && texts.any { it.startsWith("Vitamin D3") } }
    }
}
