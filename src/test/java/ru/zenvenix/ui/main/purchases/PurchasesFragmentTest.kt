package ru.zenvenix.ui.main.purchases

import android.view.View
import app.di.cartModule
import app.di.checkoutModule
import app.di.favoritesModule
import app.di.ordersModule
import app.di.promotionsModule
import app.di.storesModule
import app.state4.UiUtils
import app.webview.di.webviewModule
import com.quarovex.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.zenvenix.R
import ru.zenvenix.ui.main.profile.main.openProfileTabHost
import ru.zenvenix.ui.main.profile.main.signIn
import ru.zenvenix.ui.main.profile.main.startProfileApp
import ru.zenvenix.ui.main.profile.main.stopProfileApp

/** Profile → Purchases (nav_profile's profile_purchases_screen): the screen offers the special-for-you products. */
@RunWith(RobolectricTestRunner::class)
class PurchasesFragmentTest {

    @After
    fun tearDown() = stopProfileApp()

    @Test
    fun purchasesRowOpensThePurchasesWithTheOfferedProducts() {
        val base = startProfileApp(webviewModule, cartModule, storesModule, checkoutModule, favoritesModule, promotionsModule, ordersModule)
        signIn(base, "79990000001")
        val host = openProfileTabHost()
        val profile = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        waitFor(profile) { "Anna Ivanova" in it }

        UiUtils.enabled = true
        profile.findViewById<View>(R.id.lr_purchases)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.profile_purchases_screen, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        waitFor(screen) { "Ibuprofen 200 mg, 20 tablets" in it }
    }
}
