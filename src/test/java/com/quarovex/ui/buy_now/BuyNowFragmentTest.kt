package com.quarovex.ui.buy_now

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import com.quarovex.find
import com.quarovex.gorzdrav.R
import com.quarovex.startBackend
import com.quarovex.stopBackend
import com.quarovex.tap
import com.quarovex.ui.auth_phone.AuthFragment
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.ui.order_success.OrderSuccessActivity
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.ui.stores.StoresFragment
import com.quarovex.valueobject.Store
import com.quarovex.views
import com.quarovex.waitFor
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class BuyNowFragmentTest {

    @After
    fun tearDown() = stopBackend()

    @Test
    fun buyNowFromTheItemDetailsOrdersTheProductAtAStoreThatHasIt() {
        val (activity, sheet) = openStoreSheet(signedIn = true)
        tap(sheet, "Забронировать")

        // The order is placed at once: the success screen opens with it.
        val success = Robolectric.buildActivity(OrderSuccessActivity::class.java, nextStarted(activity, OrderSuccessActivity::class.java)).setup().get()
        waitFor(success.window.decorView) { texts -> texts.any { it.contains("A-000001") } }
    }

    @Test
    fun aGuestsOrderClickClosesTheSheetAndOpensTheSignInWithThePhone() {
        val (activity, sheet) = openStoreSheet(signedIn = false)
        // GorzdravApplication.onCreate sets it (the sign-in screen reads it); the test application does not run that.
        com.quarovex.GorzdravApplication::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, activity.applicationContext)
        tap(sheet, "Забронировать")

        val auth = waitFor { find<AuthFragment>(activity.supportFragmentManager)?.view }
        assertEquals("+79000000001", auth.findViewById<EditText>(R.id.phone)!!.text.toString())
        assertNull(find<OrderCheckSheet>(activity.supportFragmentManager))
    }

    @Test
    fun anOrderResultWithoutOneOrderOpensTheStoresOnTheirMapAndListTabs() {
        val (activity, sheet) = openStoreSheet(signedIn = true)
        tap(sheet, "Забронировать")
        // The success screen ends without an order number: the stores open.
        shadowOf(activity).receiveResult(nextStarted(activity, OrderSuccessActivity::class.java), Activity.RESULT_CANCELED, null)
        val stores = waitFor { find<StoresFragment>(activity.supportFragmentManager)?.view }
        waitFor(stores) { "Карта" in it }
        waitFor { views(stores).filterIsInstance<MapView>().singleOrNull()?.map?.mapObjects?.objects?.filterIsInstance<PlacemarkMapObject>()?.firstOrNull { (it.userData as Store).name == "Pharmacy No. 1" } }

        // A store tapped in the list is shown on the map.
        stores.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        waitFor(stores) { "Leninsky ave. 30" in it }
        tap(stores, "Pharmacy No. 2")
        waitFor(stores) { texts -> texts.any { it.startsWith("Pharmacy No. 2\nLeninsky ave. 30") } }
        assertEquals(0, stores.findViewById<TabLayout>(R.id.tabLayout)!!.selectedTabPosition)
    }

    /** Home → an offer → its product → buy now → the list tab → a store that has the product: its order sheet, the phone typed in. */
    private fun openStoreSheet(signedIn: Boolean): Pair<NavigationActivity, View> {
        startBackend()
        val home = Robolectric.buildActivity(NavigationActivity::class.java)
        if (signedIn) home.get().applicationContext.getSharedPreferences("gorzdrav", Context.MODE_PRIVATE).edit()
            .putString("auth_token", "t1").commit()
        val activity = home.setup().get()
        val root = activity.window.decorView
        waitFor(root) { "Cold season: -15% on nasal sprays" in it }
        tap(root, "Cold season: -15% on nasal sprays")
        waitFor(root) { "Nasal spray Xylometazoline 0.1%, 10 ml" in it }
        tap(root, "Nasal spray Xylometazoline 0.1%, 10 ml")
        waitFor(root) { "Купить сейчас" in it }
        tap(root, "Купить сейчас")

        val buyNow = waitFor { find<BuyNowFragment>(activity.supportFragmentManager)?.view }
        buyNow.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        waitFor(root) { "Pharmacy No. 2" in it && "Всё в наличии" in it }
        tap(root, "Pharmacy No. 2")
        val sheet = waitFor { find<OrderCheckSheet>(activity.supportFragmentManager)?.view }
        waitFor(sheet) { "Забронировать" in it }
        sheet.findViewById<EditText>(R.id.phone)!!.setText("+79000000001")
        return activity to sheet
    }

    private fun nextStarted(activity: Activity, type: Class<*>): Intent = waitFor {
        shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == type.name }
    }
}
