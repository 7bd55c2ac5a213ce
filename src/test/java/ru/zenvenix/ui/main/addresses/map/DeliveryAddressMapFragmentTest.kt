package ru.zenvenix.ui.main.addresses.map

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import app.shipping.ShippingMethodViewModel
import app.state4.UiUtils
import com.quarovex.find
import com.quarovex.tap
import com.quarovex.views
import com.quarovex.waitFor
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.addresses.main.openDeliverySelection
import ru.zenvenix.ui.main.addresses.main.shippingMethod
import ru.zenvenix.ui.main.addresses.search.chooseAddress

/**
 * Program A's delivery address map: the address selection's "add address" opens it; its address field opens the
 * address search; the chosen address comes back as the map's placemark and is saved as the guest's delivery point,
 * which the address selection's list shows on return.
 */
class DeliveryAddressMapFragmentTest : AppStartedTest() {

    @Test
    fun addAddressOpensTheMapAndTheSearchedAddressIsPlacedAndSaved() {
        val (base, installation, activity) = openDeliverySelection()
        val root = activity.window.decorView
        root.findViewById<android.view.View>(R.id.empty_state_button)!!.performClick()

        val map = waitFor { find<DeliveryAddressMapFragment>(activity.supportFragmentManager)?.view }
        assertEquals(R.id.delivery_address_map_screen, activity.controller.currentDestination?.id)
        map.findViewById<android.view.View>(R.id.search_input)!!.performClick()
        chooseAddress(activity, "tverskaya", "Moscow, Tverskaya st. 7")

        // Back on the map: the flag stands on the chosen address, which the backend now holds as the delivery point.
        waitFor { activity.controller.currentDestination?.id?.takeIf { it == R.id.delivery_address_map_screen } }
        val placemark = waitFor {
            map.findViewById<MapView>(R.id.map_view)!!.map.mapObjects.objects.filterIsInstance<PlacemarkMapObject>().firstOrNull()
        }
        assertEquals(55.7601, placemark.geometry.latitude, 1e-6)
        // The point goes as its coordinates and "cordsAddress" (DeliveryAddressInputs.toDeliveryPointBody).
        val saved = waitFor { shippingMethod(base, installation, null).takeIf { it.contains("DELIVERY") } }
        assertTrue(saved, saved.contains("\"latitude\":55.7601"))
        // Entrance, floor and flat typed after the address is chosen go into the saved point.
        map.findViewById<EditText>(R.id.entrance_edit_text)!!.setText("2")
        map.findViewById<EditText>(R.id.floor_text_edit)!!.setText("5")
        map.findViewById<EditText>(R.id.flat_number_edit_text)!!.setText("17")
        val typed = waitFor { shippingMethod(base, installation, null).takeIf { it.contains("\"apartment\":\"17\"") } }
        assertTrue(typed, typed.contains("\"entrance\":\"2\"") && typed.contains("\"floor\":\"5\""))

        // Back on the address selection, its list shows the new point (it follows ShippingMethodViewModel.state).
        // The app's own copy (ShippingMethodViewModel.state) is set once the new point's store is looked up.
        waitFor { GlobalContext.get().get<ShippingMethodViewModel>().state.value?.deliveryPoints?.firstOrNull() }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.controller.currentDestination?.id?.takeIf { it == R.id.mainAddressSelectionFragment } }
        waitFor(root) { it.contains("Moscow, Tverskaya st. 7") }

        // The row's menu icon: "edit" opens the map on the point (EditAddressAction), "delete" removes it.
        // The tap guard was taken by the search's row, whose view left with the dialog before its reset ran.
        UiUtils.enabled = true
        chooseInRowMenu(root, 0)
        val edit = waitFor { find<DeliveryAddressMapFragment>(activity.supportFragmentManager)?.view?.findViewById<MapView>(R.id.map_view) }
        val edited = waitFor { edit.map.mapObjects.objects.filterIsInstance<PlacemarkMapObject>().firstOrNull() }
        assertEquals(55.7601, edited.geometry.latitude, 1e-6)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(root) { it.contains("Moscow, Tverskaya st. 7") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        chooseInRowMenu(root, 1)
        waitFor(root) { it.contains(activity.getString(R.string.main_address_delivery_empty_state_description)) }
        assertTrue(shippingMethod(base, installation, null).contains("\"deliveryPoints\":[]"))
    }

    /** Opens the first address row's popup menu and picks the item at [index]. */
    private fun chooseInRowMenu(root: View, index: Int) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val before = app.latestPopupWindow
        views(root.findViewById<View>(R.id.ll_container)!!).first { it is ImageView && it.hasOnClickListeners() }.performClick()
        val popup = waitFor { app.latestPopupWindow?.takeIf { it !== before && it.isShowing } }
        (popup.contentView as ListView).performItemClick(null, index, 0)
    }
}
