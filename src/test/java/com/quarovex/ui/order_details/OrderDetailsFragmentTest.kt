package com.quarovex.ui.order_details

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.quarovex.gorzdrav.R
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class OrderDetailsFragmentTest {

    @After
    fun tearDown() {
        BackendServer.stop()
        System.clearProperty("app.gz.baseUrl")
    }

    @Test
    fun theHomeScreensOrderActionOpensTheDetailsWhichAskAGuestToSignIn() {
        System.setProperty("app.gz.baseUrl", "http://127.0.0.1:${BackendServer.start(0)}/")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitFor(root) { "Каталог" in it }
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.action_to_order, bundleOf("order_id" to 1L, "display_order_id" to "A-000001"))

        waitFor(root) { "Nobody is signed in" in it }
    }
}
