package com.quarovex.clean.presentation.items_cart

import android.content.Context
import android.view.View
import android.widget.TextView
import com.quarovex.api.GzApiFactory
import com.quarovex.gorzdrav.R
import com.quarovex.startBackend
import com.quarovex.stopBackend
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.find
import com.quarovex.views
import com.quarovex.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.quarovex.scrollToAndTap

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class CartFragmentTest {

    @After
    fun tearDown() = stopBackend()

    @Test
    fun theHomeScreensCartCardShowsTheCartAndItsTotalFollowsThePlusButton() {
        startBackend()
        val controller = Robolectric.buildActivity(NavigationActivity::class.java)
        val context = controller.get().applicationContext
        context.getSharedPreferences("gorzdrav", Context.MODE_PRIVATE).edit().putString("auth_token", "t1").commit()
        // Two Ibuprofen 200 mg (89.0) and one Paracetamol 500 mg (45.5) in this device's cart.
        runBlocking {
            val api = GzApiFactory.create(context)
            api.setCartQuantity("Bearer t1", mapOf("id" to 100001L, "quantity" to 2L))
            api.setCartQuantity("Bearer t1", mapOf("id" to 100002L, "quantity" to 1L))
        }
        val activity = controller.setup().get()
        val root = activity.window.decorView
        // The cart card lies below the first sections: the home list is scrolled until it shows.
        scrollToAndTap(root, "Корзина")

        val fragment = waitFor { find<CartFragment>(activity.supportFragmentManager) }
        val amount = fragment.requireView().findViewById<TextView>(R.id.amount)!!
        assertEquals("223,50 ₽", waitFor { amount.text.toString().takeIf { it.isNotEmpty() } })

        // + on the paracetamol row adds one more to the cart: the total adds it up.
        // The buttons work once the bonuses have loaded (checkout's progress is gone).
        val progress = fragment.requireView().findViewById<View>(R.id.progressCheckout)!!
        val row = waitFor {
            views(fragment.requireView()).firstOrNull { v -> v.id == R.id.name && (v as TextView).text.startsWith("Paracetamol") }
                ?.takeIf { progress.visibility == View.GONE }
        }
        (row.parent.parent as View).findViewById<View>(R.id.plus)!!.performClick()
        assertEquals("269 ₽", waitFor { amount.text.toString().takeIf { it == "269 ₽" } })
    }
}
