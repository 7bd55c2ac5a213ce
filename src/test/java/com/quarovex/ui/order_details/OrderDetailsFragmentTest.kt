package com.quarovex.ui.order_details

import android.content.Context
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.quarovex.api.GzApiFactory
import com.quarovex.find
import com.quarovex.gorzdrav.R
import com.quarovex.openMainScreen
import com.quarovex.startBackend
import com.quarovex.stopBackend
import com.quarovex.tap
import com.quarovex.ui.order_code.OrderCodeFragment
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class OrderDetailsFragmentTest {

    @After
    fun tearDown() = stopBackend()

    @Test
    fun theHomeScreensOrderActionOpensTheDetailsWhichAskAGuestToSignIn() {
        val activity = openMainScreen()
        val root = activity.window.decorView
        waitFor(root) { "Каталог" in it }
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.action_to_order, bundleOf("order_id" to 1L, "display_order_id" to "A-000001"))

        waitFor(root) { "Nobody is signed in" in it }
    }

    @Test
    fun aPickupOrdersReceiptCodeButtonShowsTheOrdersCode() {
        startBackend()
        val controller = Robolectric.buildActivity(NavigationActivity::class.java)
        val context = controller.get().applicationContext
        context.getSharedPreferences("gorzdrav", Context.MODE_PRIVATE).edit().putString("auth_token", "t1").commit()
        // The client's order A-000001, picked up at the first pharmacy.
        runBlocking {
            val api = GzApiFactory.create(context)
            api.setCartQuantity("Bearer t1", mapOf("id" to 100001L, "quantity" to 1L))
            val store = api.getStoresForOrder("Bearer t1", null, null, false, false, false).first.first()
            api.confirmOrder("Bearer t1", mapOf("delivery_type" to "pickup", "payment_type" to "offline", "store_id" to store.store.id))
        }
        val activity = controller.setup().get()
        val root = activity.window.decorView
        // The home screen's card of the order opens its details.
        waitFor(root) { "Заказ A-000001" in it }
        tap(root, "Заказ A-000001")

        // The loaded order shows no loading row.
        assertFalse(activity.getString(R.string.label_loading_order) in waitFor(root) { "Код получения" in it })
        tap(root, "Код получения")
        val code = waitFor { find<OrderCodeFragment>(activity.supportFragmentManager)?.view }
        waitFor(code) { "A-000001" in it }
        assertNotNull(code.findViewById<ImageView>(R.id.barcode)!!.drawable)
    }
}
