package ru.zenvenix.ui.main.store_selection.main

import android.widget.EditText
import app.events3.PeriodFilter
import app.map.StoreMapMarker
import app.map.StoreSelectionMapFragment
import app.store.StoresRepository
import org.junit.Assert.assertEquals
import org.koin.java.KoinJavaComponent.getKoin
import app.state4.UiUtils
import com.quarovex.find
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.robolectric.shadows.ShadowDialog
import ru.zenvenix.ui.main.addresses.search.chooseAddress
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quarovex.tap
import com.quarovex.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.MainActivity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.session.UserSessionRepository
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.store.models.ShopType
import ru.zenvenix.ui.main.checkout.CheckoutFragment
import ru.zenvenix.ui.main.checkout.CheckoutParams
import ru.zenvenix.ui.main.product_details.ProductDetailsFragment
import ru.zenvenix.ui.main.profile.main.signIn
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams

/** Program A's store selection: the profile's pharmacy addresses row opens it; its list tab shows the region's stores, their partner info. */
class StoreSelectionFragmentTest : AppStartedTest() {

    @Test
    fun profileStoresRowOpensSelectionAndTheListShowsStores() {
        val activity = openStoresFromProfile()
        val root = activity.window.decorView
        UiUtils.enabled = true
        tap(root, activity.getString(R.string.list_tab))
        // The region's stores (mobile/v1/stores) under the store-address filter chip, which is the only one: the
        // shipping method's region (the first, Moscow, for a new guest), not Saint Petersburg's store.
        val texts = waitFor(root) { it.contains("Pharmacy No. 2") }
        assertTrue(texts.containsAll(listOf(activity.getString(R.string.filter_all_time), "Pharmacy No. 1", "Tverskaya st. 7")))
        assertFalse(activity.getString(R.string.filter_get_today) in texts)
        assertFalse(texts.toString(), "Pharmacy No. 3" in texts)

        // A row's partner informer opens the partner info sheet with the store's partner; its button closes it.
        UiUtils.enabled = true
        tap(root, activity.getString(R.string.store_partner_informer))
        val sheet = waitFor { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing } }
        waitFor(sheet.window!!.decorView) { "City pharmacies" in it }
        UiUtils.enabled = true
        tap(sheet.window!!.decorView, activity.getString(R.string.close))
        waitFor { activity.controller.currentDestination?.id?.takeIf { it == R.id.store_selection_screen } }

        // The address field opens address search; the chosen address comes back into the field, and the stores are
        // loaded again for it (searchAddress), the nearest first.
        val screen = find<StoreSelectionFragment>(activity.supportFragmentManager)!!.requireView()
        UiUtils.enabled = true
        screen.findViewById<EditText>(R.id.editText_search)!!.performClick()
        chooseAddress(activity, "leninsky", "Moscow, Leninsky ave. 30")
        waitFor { activity.controller.currentDestination?.id?.takeIf { it == R.id.store_selection_screen } }
        waitFor { screen.findViewById<EditText>(R.id.editText_search)!!.text.toString().takeIf { "Leninsky" in it } }
        waitFor(root) { it.indexOf("Pharmacy No. 2") in 0 until it.indexOf("Pharmacy No. 1") }
    }

    /** The list's "any time" chip keeps the stores open round the clock (mobile/v1/stores with allTime). */
    @Test
    fun anyTimeChipKeepsTheStoresOpenRoundTheClock() {
        val activity = openStoresFromProfile()
        tapOnListTab(activity, "Pharmacy No. 1", activity.getString(R.string.filter_all_time))
        waitFor(activity.window.decorView) { "Pharmacy No. 1" !in it && "Pharmacy No. 2" in it }
    }

    /**
     * On the cart's store selection, "pick up today" takes only the stores with everything in stock: the filters that
     * come back with the stores put the "all in stock" chip on with it.
     */
    @Test
    fun pickUpTodayChipTurnsOnAllInStockFromTheStoresFilters() {
        val activity = openStoresFromTheCart()
        tapOnListTab(activity, "Pharmacy No. 2", activity.getString(R.string.filter_get_today))
        val viewModel = find<StoreSelectionFragment>(activity.supportFragmentManager)!!.viewModel
        waitFor { viewModel.filtersMediatorLiveData.value?.takeIf { filters -> filters.any { it.data == PeriodFilter.ALL_AVAILABLE && it.isSelected } } }
    }

    /** A list row's "On the map" button brings the map tab back, to show that store there. */
    @Test
    fun aListRowsMapButtonShowsTheMapTab() {
        val activity = openStoresFromProfile()
        tapOnListTab(activity, "Pharmacy No. 1", activity.getString(R.string.store_on_map))
        waitFor { find<StoreSelectionMapFragment>(activity.supportFragmentManager)?.takeIf { it.isVisible } }
    }

    /** The screen opens on its map tab: the loaded stores stand as markers on the map; a marker's tap opens the store's info sheet. */
    @Test
    fun mapTabShowsTheStoresAsMarkersAndAMarkerOpensTheStoreSheet() {
        val activity = openStoresFromProfile()
        val root = activity.window.decorView

        val map = waitFor { find<StoreSelectionMapFragment>(activity.supportFragmentManager)?.takeIf { it.isVisible } }
        val stores = waitFor { getKoin().getScope("StoresScope").get<StoresRepository>().stores.value?.stores }
        val placemarks = waitFor { map.placemarkByStoreId.takeIf { it.keys == stores.map { store -> store.id }.toSet() } }
        val first = placemarks.getValue("s1")
        assertEquals(55.7601, first.geometry.latitude, 1e-6)
        assertEquals("s1", (first.userData as StoreMapMarker).id)

        UiUtils.enabled = true
        assertTrue(first.tap(first.geometry))
        val sheet = waitFor { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing } }
        waitFor(sheet.window!!.decorView) { "Tverskaya st. 7" in it }
        assertEquals(R.id.store_info_dialog, activity.controller.currentDestination?.id)
    }

    /**
     * Product details' "buy in one click" opens store selection for the product alone (StoreSingleOption); a store's
     * sheet offers buy in one click, which takes a signed-in user on to checkout with that product and pharmacy.
     */
    @Test
    fun productDetailsBuyInOneClickOpensSingleProductSelectionThenCheckout() {
        val activity = buyInOneClickAt("p1", "Pharmacy No. 1")
        assertEquals("p1" to "s1", oneClickCheckout(activity))
        // The sheet's throttled button, which closed the sheet, reopened the shared throttle after its delay.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(UiUtils.enabled)
        assertTrue(placedOrder(activity).containsAll(listOf("Tverskaya st. 7", "Ibuprofen 200 mg, 20 tablets")))
    }

    /**
     * At a pharmacy that has the product only upon request the split order sheet shows, also on the first try after a
     * pharmacy was chosen from the cart (whose stores hold the cart's product); its one-order button goes on to checkout,
     * which places it. The cart's closed store selection maps none of the one-click stores: nothing is left uncaught on
     * the main thread (on a device that ends the app).
     */
    @Test
    fun buyInOneClickWithStockOnlyUponRequestAsksToSplitTheOrder() {
        val uncaught = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught += e }
        choosePharmacyFromTheCart("Pharmacy No. 2")
        val activity = buyInOneClickAt("p2", "Pharmacy No. 2")
        val sheet = waitFor { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing && it.findViewById<View>(R.id.positive_button) != null } }
        assertEquals(R.id.split_order_dialog, activity.controller.currentDestination?.id)
        UiUtils.enabled = true
        tap(sheet.window!!.decorView, activity.getString(R.string.split_order_one_order))
        assertEquals("p2" to "s2", oneClickCheckout(activity))
        // One order: the pharmacy orders the product in (availableUponRequest), and the order is placed.
        assertTrue(placedOrder(activity).contains("Leninsky ave. 30"))
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /** Signed in, opens [productId]'s details, taps buy in one click, then [store]'s sheet and its buy in one click. */
    private fun buyInOneClickAt(productId: String, store: String): MainActivity {
        signIn(AppBackend.listenAtAppsUrl(), "+79990004477")
        val push = Intent(Intent.ACTION_VIEW, Uri.parse("zenvenix://p/$productId")).putExtra("uniqueKey", "push-$productId")
        val activity = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        val button = waitFor {
            find<ProductDetailsFragment>(activity.supportFragmentManager)?.view?.findViewById<View>(R.id.btn_buy_in_one_click)?.takeIf { it.isShown }
        }
        UiUtils.enabled = true
        button.performClick()
        val entry = waitFor { activity.controller.currentBackStackEntry?.takeIf { it.destination.id == R.id.store_selection_screen } }
        val params = entry.arguments!!.getParcelable<StoreSelectionParams>("params")!!
        assertEquals(ShopType.StoreSingleOption to listOf(productId), params.meta.type to params.products.map { it.id })

        tapInStoreSheet(activity, store, activity.getString(R.string.buy_in_one_click))
        return activity
    }

    /** On the open store selection, shows the list tab, waits for [shown] on it and taps [label]. */
    private fun tapOnListTab(activity: MainActivity, shown: String, label: String) {
        val root = activity.window.decorView
        UiUtils.enabled = true
        tap(root, activity.getString(R.string.list_tab))
        waitFor(root) { shown in it }
        UiUtils.enabled = true
        tap(root, label)
    }

    /** On the open store selection's list tab, opens [store]'s sheet and taps its [button]. */
    private fun tapInStoreSheet(activity: MainActivity, store: String, button: String) {
        tapOnListTab(activity, store, store)
        val sheet = waitFor { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing } }
        waitFor(sheet.window!!.decorView) { button in it }
        UiUtils.enabled = true
        tap(sheet.window!!.decorView, button)
    }

    /** Signed in with p1 in the cart, chooses [store] as its pickup pharmacy from the cart's button. */
    private fun choosePharmacyFromTheCart(store: String) {
        val activity = openStoresFromTheCart()
        tapInStoreSheet(activity, store, activity.getString(R.string.store_select))
        waitFor { activity.controller.currentDestination?.id?.takeIf { it == R.id.cart_screen } }
    }

    /** Signed in with p1 in the cart, opens store selection from the cart's choose-pharmacy button. */
    private fun openStoresFromTheCart(): MainActivity {
        val base = AppBackend.listenAtAppsUrl()
        signIn(base, "+79990004477")
        val token = runBlocking { getKoin().get<UserSessionRepository>().getAccessToken() }
        OkHttpClient().newCall(Request.Builder().url(base + "mobile/v2/cart/my").header("Authorization", "Bearer $token")
            .post("""{"productId":"p1","amount":1}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.nav_cart
        val list = waitFor { activity.findViewById<RecyclerView>(R.id.rv_cart)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor(list) { activity.getString(R.string.cart_pickup_choose_pharmacy) in it }
        UiUtils.enabled = true
        tap(list, activity.getString(R.string.cart_pickup_choose_pharmacy))
        waitFor { activity.controller.currentDestination?.id?.takeIf { it == R.id.store_selection_screen } }
        return activity
    }

    /** The checkout opened for the one-click purchase: its product and pharmacy. */
    private fun oneClickCheckout(activity: MainActivity): Pair<String, String> {
        val checkout = waitFor { activity.controller.currentBackStackEntry?.takeIf { it.destination.id == R.id.checkout_screen } }
        val order = checkout.arguments!!.getParcelable<CheckoutParams>("params") as CheckoutParams.BuyOneClick
        return order.productId to order.storeId
    }

    /** Checkout's success list once it has placed the one-click order (mobile/v3/order/one-click), paid on receipt. */
    private fun placedOrder(activity: MainActivity): List<String> {
        val checkout = waitFor { find<CheckoutFragment>(activity.supportFragmentManager)?.view }
        return waitFor(checkout) { it.any { text -> text.startsWith("Order № A-") } }
    }

    /** The profile's pharmacy addresses row opens store selection. */
    private fun openStoresFromProfile(): MainActivity {
        AppBackend.listenAtAppsUrl()
        UiUtils.enabled = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.nav_profile
        waitFor(root) { it.contains(activity.getString(R.string.profile_pharmacy_addresses)) }
        tap(root, activity.getString(R.string.profile_pharmacy_addresses))
        waitFor { activity.controller.currentDestination?.id?.takeIf { it == R.id.store_selection_screen } }
        return activity
    }
}
