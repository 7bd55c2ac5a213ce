package com.quarovex.ui.offers

import com.quarovex.openFromPush
import com.quarovex.startBackend
import com.quarovex.stopBackend
import com.quarovex.tap
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.waitFor
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class OffersFragmentTest {

    @After
    fun tearDown() = stopBackend()

    @Test
    fun anOffersPushListsTheOffersAndAnOfferOpensItsProducts() {
        startBackend()
        val root = openFromPush("type" to "offers").window.decorView

        // The list, not the home screen: no product section, all the promotions.
        val shown = waitFor(root) { "Cold season: -15% on nasal sprays" in it && "Welcome: 10% off your first order" in it }
        assertFalse(shown.toString(), "Популярные товары" in shown)
        tap(root, "Cold season: -15% on nasal sprays")
        waitFor(root) { "Nasal spray Xylometazoline 0.1%, 10 ml" in it }
    }
}
