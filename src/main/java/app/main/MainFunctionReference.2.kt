package app.main

// The rest of MainFunctionReference (kept out): every kind but 1 and 5, whose receivers are out of the build.

import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.addresses.selection.AddressSelectionViewModel
import app.addresses.selection.ViewEvent
import app.bonus2.BonusEvent
import app.bonus2.PromoViewModel
import app.productselection.ui.ProductCollectionViewModel
import app.productselection.ui.ProductSelectionBase
import app.text.DigitsFormatter
import bonus.offer.AppStore
import bonus.offer.StoreAction
import com.google.android.gms.location.LocationRequest
import deliveryaddress.HideUserLocation
import deliveryaddress.ShowUserLocation
import home.screen.HomeScreenViewModel
import home.screen.ViewAction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.addresses.map.DeliveryAddressMapFragment
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/**
 * One reference type dispatches on kind; each branch casts receiver and argument to fixed types,
 * so a mismatched kind throws ClassCastException.
 */
class MainFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val link = o as String?
                val activity = receiver as MainActivity
                // A null link is ignored.
                if (link != null) {
                    activity.lifecycleScope.launch {
                        activity.handleLink(link)
                    }
                }
            }

            2 -> (receiver as AddressSelectionViewModel).handleEvent(o as ViewEvent)

            3 -> {
                val visible = o as Boolean
                val fragment = receiver as DeliveryAddressMapFragment
                val layer = fragment.userLocationLayer
                layer.setVisible(visible)
                // Heading mode is turned off whether the layer is shown or hidden.
                layer.setHeadingModeActive(false)
                layer.setObjectListener(fragment.userLocationListener)
                fragment.binding.userLocationButton.visibility = if (visible) View.VISIBLE else View.GONE
                if (visible) {
                    fragment.viewModel.onEvent(ShowUserLocation)
                    // Priority 100 is high accuracy; updates come every 10000 ms but never more
                    // often than every 3000 ms, delivered on the main looper.
                    val builder = LocationRequest.Builder(100, 10000L)
                    builder.setMinUpdateIntervalMillis(3000L)
                    fragment.fusedLocationClient.requestLocationUpdates(
                        builder.build(),
                        fragment.locationCallback,
                        Looper.getMainLooper()
                    )
                } else {
                    fragment.viewModel.onEvent(HideUserLocation)
                }
            }

            4 -> (receiver as HomeScreenViewModel).processAction(o as ViewAction)
            // Kinds 6 and 7 do the same thing.
            6 -> (receiver as ToolbarView).setBackgroundColor((o as Number).toInt())
            7 -> (receiver as ToolbarView).setBackgroundColor((o as Number).toInt())
            // Only kind 8 returns a value; every other branch returns Unit.
            8 -> return (receiver as DigitsFormatter).format(o as String)
            9 -> (receiver as AppStore).handleState(o as StoreAction)

            else -> {
                val focused = o as Boolean
                val node = receiver as y.f_2
                val interactions = node.z_3
                if (focused) {
                    node.E0()
                } else {
                    if (node.q != null) {
                        val elements = interactions.c
                        val metadata = interactions.a
                        // Groups 0 through size - 2 are scanned; with fewer than two metadata
                        // words nothing is visited.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slot = metadata[group]
                                // Skip groups of eight slots that hold no element
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Count is 8 for every group but the last, which gets 7:
                                    // (group - lastIndex).inv() ushr 31 is 0 while group <
                                    // lastIndex and 1 when they are equal.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (index in 0 until count) {
                                        // A control byte below 0x80 marks an occupied slot
                                        if ((slot and 0xffL) < 128L) {
                                            // Element index is group * 8 + index, so group 2, slot
                                            // 3 reads element 19.
                                            val interaction = elements[(group shl 3) + index] as b0.k_2
                                            @Suppress("UNCHECKED_CAST")
                                            node.k0().launch(
                                                block = y.d_2(node, interaction, null, 0) as suspend CoroutineScope.() -> Unit
                                            )
                                        }
                                        // Moves the next slot's control byte into the low eight
                                        // bits.
                                        slot = slot shr 8
                                    }
                                    // Only the last group has count 7, so this ends the scan after
                                    // it.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                    }
                    // Runs after the scan, and only when not focused, whether or not q is null.
                    interactions.a()
                    node.F0()
                }
            }
        }
        return Unit
    }
}
