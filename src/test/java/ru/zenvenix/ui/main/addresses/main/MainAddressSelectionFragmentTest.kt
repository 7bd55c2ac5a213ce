package ru.zenvenix.ui.main.addresses.main

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.network2.ErrorResult
import app.session.UserSessionRepository
import app.shipping.ShippingMethodViewModel
import app.state4.UiUtils
import com.quarovex.tap
import com.quarovex.views
import com.quarovex.waitFor
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.MainActivity

/** Program A's address selection: home's delivery switch opens it; a pickup store chosen there is saved as the shipping method. */
class MainAddressSelectionFragmentTest : AppStartedTest() {

    @Test
    fun homeDeliverySwitchOpensSelectionAndAChosenStoreIsSaved() {
        val (base, installation, activity) = openDeliverySelection()
        val root = activity.window.decorView

        // The pickup segment lists the region's stores (mobile/v1/stores/pickup); one tap saves the store.
        tap(root, activity.getString(R.string.cart_pickup))
        waitFor(root) { it.contains("Pharmacy No. 1") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        tap(root, "Pharmacy No. 1")
        val saved = waitFor { shippingMethod(base, installation, null).takeIf { it.contains("\"storeId\":\"s1\"") } }
        assertTrue(saved, saved.contains("PICKUP"))
    }

    /**
     * The pickup empty state's button chooses a store as the cart's pickup does (ShopType.Store: the list card's Select
     * button): the store is saved as the pickup point and store selection goes back to the address selection.
     */
    @Test
    fun pickupEmptyStateChoosesAStoreInStoreSelection() {
        val (base, installation, activity) = openDeliverySelection()
        val root = activity.window.decorView
        tap(root, activity.getString(R.string.cart_pickup))
        waitFor(root) { it.contains("Pharmacy No. 1") }
        // The backend's region has pickup stores, so the empty state (and its button) stays hidden: clicked directly.
        UiUtils.enabled = true
        root.findViewById<View>(R.id.empty_state_button)!!.performClick()
        waitFor { activity.controller.currentDestination?.id?.takeIf { it == R.id.store_selection_screen } }
        UiUtils.enabled = true
        tap(root, activity.getString(R.string.list_tab))
        waitFor(root) { it.contains("Leninsky ave. 30") }
        val name = views(root).filterIsInstance<TextView>().first { it.isShown && it.text == "Pharmacy No. 2" }
        val row = generateSequence<View>(name) { it.parent as? View }.first { it.findViewById<View>(R.id.select_button) != null }
        UiUtils.enabled = true
        row.findViewById<View>(R.id.select_button)!!.performClick()
        waitFor { activity.controller.currentDestination?.id?.takeIf { it == R.id.mainAddressSelectionFragment } }
        val saved = waitFor { shippingMethod(base, installation, null).takeIf { it.contains("\"storeId\":\"s2\"") } }
        assertTrue(saved, saved.contains("PICKUP"))
    }

    /** The pickup and delivery switch's buttons declare no icon tint, so their icons are not tinted transparent. */
    @Test
    fun deliveryTypeIconsAreNotTintedTransparent() {
        val root = openDeliverySelection().activity.window.decorView
        val pickup = views(root.findViewById<View>(R.id.delivery_type)!!).filterIsInstance<TextView>().first()
        assertNotEquals(Color.TRANSPARENT, pickup.compoundDrawableTintList?.defaultColor)
    }

    /** A store the backend rejects (404) is reported as an error, and the shipping method shown so far stays. */
    @Test
    fun aRejectedPickupStoreKeepsTheShippingMethod() {
        AppBackend.listenAtAppsUrl()
        val shipping = GlobalContext.get().get<ShippingMethodViewModel>()
        val before = runBlocking { shipping.loadShippingMethod() }
        val result = runBlocking { shipping.selectPickupPoint("no-such-store") }
        assertTrue(result.toString(), result is ErrorResult<*>)
        assertEquals(before, shipping.state.value)
    }
}

/** The guest's shipping method on the backend: read, or first set to [body] (also the delivery map's test). */
internal fun shippingMethod(base: String, installation: String, body: String?): String {
    val connection = URL(base + "mobile/v1/shippingMethod").openConnection() as HttpURLConnection
    connection.setRequestProperty("AppInstallationId", installation)
    if (body != null) {
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
    }
    return connection.inputStream.use { String(it.readBytes()) }
}

/** The backend, its guest and the activity of [openDeliverySelection]. */
internal data class DeliverySelection(val base: String, val installation: String, val activity: MainActivity)

/** A guest whose stored method is pickup chooses delivery on home: the address selection opens, asking for an address. */
internal fun openDeliverySelection(): DeliverySelection {
    val base = AppBackend.listenAtAppsUrl()
    // The tap guard and the backend's guest are process-wide: earlier tests of this sandbox may have left them set.
    UiUtils.enabled = true
    val installation = runBlocking { GlobalContext.get().get<UserSessionRepository>().runOnIo() }
    shippingMethod(base, installation, """{"shippingMethod":"PICKUP"}""")
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val root = activity.window.decorView
    waitFor(root) { it.contains(activity.getString(R.string.delivery)) }
    tap(root, activity.getString(R.string.delivery))
    waitFor { activity.controller.currentDestination?.id?.takeIf { it == R.id.mainAddressSelectionFragment } }
    waitFor(root) { it.contains(activity.getString(R.string.main_address_delivery_empty_state_description)) }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    return DeliverySelection(base, installation, activity)
}
