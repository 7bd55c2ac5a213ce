package com.quarovex.ui.stores_for_order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import com.quarovex.api.GzApiFactory
import com.quarovex.gorzdrav.R
import com.quarovex.startBackend
import com.quarovex.stopBackend
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.find
import com.quarovex.ui.order_check.OrderCheckActivity
import com.quarovex.ui.order_details.OrderDetailsFragment
import com.quarovex.ui.order_success.OrderSuccessActivity
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.tap
import com.quarovex.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.quarovex.scrollToAndTap

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class CheckoutFlowTest {

    @After
    fun tearDown() = stopBackend()

    @Test
    fun theCartsCheckoutPicksAStoreFromTheListAndTheConfirmedOrderShowsTheSuccessScreenThenItsDetails() {
        startBackend()
        val home = Robolectric.buildActivity(NavigationActivity::class.java)
        val context = home.get().applicationContext
        context.getSharedPreferences("gorzdrav", Context.MODE_PRIVATE).edit().putString("auth_token", "t1").commit()
        runBlocking {
            GzApiFactory.create(context).setCartQuantity("Bearer t1", mapOf("id" to 100001L, "quantity" to 2L))
        }
        val activity = home.setup().get()
        val root = activity.window.decorView
        // The home screen's cart card, then the cart's checkout button (usable once the bonuses have loaded).
        scrollToAndTap(root, "Корзина")
        val checkout = waitFor { root.findViewById<View>(R.id.checkout)?.takeIf { it.isShown && it.isClickable } }
        checkout.performClick()

        // The order check: pickup is chosen, its store is picked on the stores screen's list tab.
        val orderCheckIntent = nextStarted(activity, OrderCheckActivity::class.java)
        val orderCheck = Robolectric.buildActivity(OrderCheckActivity::class.java, orderCheckIntent).setup().get()
        val checkRoot = orderCheck.window.decorView
        waitFor(checkRoot) { "Выбрать аптеку" in it }
        tap(checkRoot, "Выбрать аптеку")
        val storesIntent = nextStarted(orderCheck, StoresForOrderActivity::class.java)
        val stores = Robolectric.buildActivity(StoresForOrderActivity::class.java, storesIntent).setup().get()
        stores.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        val storesRoot = stores.window.decorView
        waitFor(storesRoot) { "Pharmacy No. 1" in it }
        tap(storesRoot, "Pharmacy No. 1")
        val dialog = waitFor { stores.supportFragmentManager.findFragmentByTag(StoreDetailsDialog.tag()) as StoreDetailsDialog? }
        val dialogRoot = waitFor { dialog.view }
        waitFor(dialogRoot) { "Выбрать аптеку" in it }
        tap(dialogRoot, "Выбрать аптеку")
        waitFor { stores.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(stores).resultCode)
        shadowOf(orderCheck).receiveResult(storesIntent, Activity.RESULT_OK, shadowOf(stores).resultIntent)
        waitFor(checkRoot) { texts -> texts.any { it.startsWith("Pharmacy No. 1") } }

        // Confirming places the order, paid upon receipt: the success screen opens with it.
        // The recipient (this device's client has no name or phone yet) is typed in first.
        checkRoot.findViewById<EditText>(R.id.name)!!.setText("Ivan")
        checkRoot.findViewById<EditText>(R.id.phone)!!.setText("+79000000001")
        tap(checkRoot, "Оформить заказ")
        val successIntent = nextStarted(orderCheck, OrderSuccessActivity::class.java)
        val success = Robolectric.buildActivity(OrderSuccessActivity::class.java, successIntent).setup().get()
        waitFor(success.window.decorView) { texts -> texts.any { it.contains("A-000001") } }

        // Closing it hands the order's number back through the order check to the cart, which opens the order's details.
        success.onBackPressedDispatcher.onBackPressed()
        shadowOf(orderCheck).receiveResult(successIntent, shadowOf(success).resultCode, shadowOf(success).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(orderCheck).resultCode)
        shadowOf(activity).receiveResult(orderCheckIntent, shadowOf(orderCheck).resultCode, shadowOf(orderCheck).resultIntent)
        waitFor { find<OrderDetailsFragment>(activity.supportFragmentManager) }
        waitFor(root) { texts -> texts.any { it.contains("A-000001") } }
    }

    private fun nextStarted(activity: Activity, type: Class<*>): Intent = waitFor {
        shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == type.name }
    }
}
