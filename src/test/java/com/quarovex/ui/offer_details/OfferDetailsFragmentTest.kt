package com.quarovex.ui.offer_details

import androidx.navigation.fragment.NavHostFragment
import com.quarovex.openMainScreen
import com.quarovex.stopBackend
import com.quarovex.tap
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.waitFor
import com.quarovex.ui.items.filters.FilterActivity
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.valueobject.FilterFacet
import com.quarovex.valueobject.ItemsPrice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class OfferDetailsFragmentTest {

    @After
    fun tearDown() = stopBackend()

    /** Opens home's cold-season promotion and waits for its first product. */
    private fun openTheColdSeasonOffer(): NavigationActivity {
        val activity = openMainScreen()
        val root = activity.window.decorView
        waitFor(root) { "Cold season: -15% on nasal sprays" in it }
        tap(root, "Cold season: -15% on nasal sprays")
        waitFor(root) { "Nasal spray Xylometazoline 0.1%, 10 ml" in it }
        return activity
    }

    @Test
    fun aHomeOfferOpensItsProductsAndPutsOneInTheCart() {
        val activity = openTheColdSeasonOffer()
        val root = activity.window.decorView
        val shown = waitFor(root) { "Nasal spray Xylometazoline 0.1%, 10 ml" in it && "Throat lozenges with honey and lemon, 24 pcs" in it }
        assertFalse("1" in shown)
        tap(root, "В корзину")
        waitFor(root) { "1" in it }

        // The promotion's products have a maker facet, so the filter screen opens with it.
        tap(root, "Фильтры")
        val filter = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(FilterActivity::class.java.name, filter.component?.className)
        @Suppress("DEPRECATION")
        assertEquals("manufacturer", (filter.getParcelableArrayExtra("arg_filter")!!.single() as FilterFacet).key)
    }

    @Test
    fun resettingAPriceThatLeavesNoProductsShowsTheOffersProductsAgain() {
        val activity = openTheColdSeasonOffer()
        val root = activity.window.decorView

        // A price range (as the filter screen returns it) that none of the promotion's products falls in.
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as OfferDetailsFragment).viewModel.selectedPrice.value = ItemsPrice(0f, 0f, 1f, 1f)
        waitFor(root) { "По выбранным фильтрам ничего не найдено" in it }
        tap(root, "Сбросить фильтры")
        waitFor(root) { "Nasal spray Xylometazoline 0.1%, 10 ml" in it }
    }
}
