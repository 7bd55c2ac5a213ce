/*
 * Drives the delivery address map screen's views from its view model output. One class serves two
 * roles, chosen by constructor parameter order. In the first role it renders a StateChange,
 * comparing each field of the new DeliveryAddressMapState with the old one and updating only the
 * views whose field changed. In the second it reacts to one-off events in an EventWrapper by
 * navigating, clearing the placemark or filling the address inputs. Both roles read and write
 * fragment state such as placemark and selectedLocation, which later centering depends on.
 */
package deliveryaddress

import android.text.Editable

import androidx.core.view.isVisible

import addresses.search.ui.AddressSearchFragmentArgs

import app.ui.toolbar.ToolbarModel

import mainnavigation.MainRouter

import maputils.toPoint

import mvi.EventWrapper
import mvi.StateChange

import navigation.FeatureRouter

import uikit.navigateSafe

import uitext.RawText

import ui.binding.AddressEditBinding

import geo.toLatLong

import ru.zenvenix.R
import ru.zenvenix.ui.BaseActivity
import ru.zenvenix.ui.main.addresses.map.DeliveryAddressMapFragment
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchParams

// mode 0 renders state changes, any other mode handles one-off screen events
class DeliveryMapEventHandler private constructor(
    val mode: Int,
    val binding: AddressEditBinding,
    val f: DeliveryAddressMapFragment,
) : Function1<Any?, Unit> {

    /**
     * Fragment-first argument order gives mode 1, the one-off event handler.
     */
    constructor(f: DeliveryAddressMapFragment, binding: AddressEditBinding) : this(1, binding, f)

    /**
     * Binding-first argument order gives mode 0, the state renderer.
     */
    constructor(binding: AddressEditBinding, f: DeliveryAddressMapFragment) : this(0, binding, f)

    override fun invoke(payload: Any?) {
        when (mode) {
            0 -> {
                // Payload must be a StateChange holding DeliveryAddressMapState, or the cast
                // throws ClassCastException.
                val change = payload as StateChange
                val state = change.newState as DeliveryAddressMapState

                // The toolbar is rebuilt on every change, unlike the fields below, which are
                // compared first.
                binding.toolbar.setup(
                    ToolbarModel(
                        title = state.title,
                        navigationAction = f.router::back
                    )
                )

                // oldState is null on the first render, so every non-null field below counts as
                // changed.
                val latestState = change.oldState as DeliveryAddressMapState?

                if (latestState == null)
                    // The camera jumps to the state's position only on the first render; later
                    // states never reset it here.
                    f.mapView.map.move(state.cameraPosition)

                // The view is only made visible and filled; a later null notification does not
                // hide it here.
                state.notification?.takeIf { it != latestState?.notification }?.let {
                    binding.notificationView.apply {
                        isVisible = true
                        setup(it)
                    }
                }

                // The loader lives on the hosting activity, which must be a BaseActivity.
                state.isLoading.takeIf { it != latestState?.isLoading }?.let {
                    (f.requireActivity() as BaseActivity).loaderView?.isVisible = it
                }

                state.userLocationState.takeIf { it != latestState?.userLocationState }?.let {
                    // selectedLocation is kept when toLatLong gives null.
                    it.toLatLong()?.apply { f.selectedLocation = this }
                }

                state.address?.takeIf { it != latestState?.address }?.let {
                    // A new address fills the text, places the placemark, then centers, so
                    // centerBetweenPoints sees the new placemark.
                    binding.addressInput.text = Editable.Factory.getInstance().newEditable(it.value)
                    f.showPlacemark(it.latLong)
                    f.centerBetweenPoints()
                }

                // only reacts when the previous state had no user position yet
                state.userLatLong?.takeIf { latestState?.userLatLong == null }?.let { latLong ->

                    if (f.placemark == null) {
                        // With no placemark the camera goes straight to the user; otherwise both
                        // points are framed.
                        f.moveCamera(latLong.toPoint())
                    } else {
                        f.centerBetweenPoints()
                    }
                }

                state.showClearIcon.takeIf { it != latestState?.showClearIcon }?.let {
                    // Visibility toggles only when showClearIcon flips.
                    binding.clearIcon.isVisible = it
                }

                state.buttonTitle.takeIf { it != latestState?.buttonTitle }?.let {
                    binding.confirmButton.text = it.getString(f.requireContext())
                }

                state.cancelButtonVisible.takeIf { it != latestState?.cancelButtonVisible }?.let {
                    binding.cancelButton.isVisible = it
                }
            }
            else -> {
                // Mode 1 expects an EventWrapper; event types not listed fall through to Unit.
                val event = (payload as EventWrapper).event

                when (event) {
                    is OpenSearchScreen -> {
                        // Search params carry the hint text plus the current address and user
                        // position.
                        val params = AddressSearchParams(
                            RawText(f.getString(R.string.address_hint)),
                            event.address,
                            event.userLatLong
                        )
                        val router = f.router as FeatureRouter
                        val arguments = HashMap<String, Any>()
                        // The params travel under the "params" key of the generated navigation
                        // args bundle.
                        arguments["params"] = params
                        val bundle = AddressSearchFragmentArgs(arguments).toBundle()
                        router.navController.navigateSafe(
                            R.id.action_delivery_address_map_screen_to_address_search_screen,
                            bundle
                        )
                    }
                    is NavigateToMainScreen -> {
                        val navigator = (f.router as MainRouter).tabNavigator
                        // Switches the tab navigator to its main tab.
                        navigator.selectTab(navigator.mainTabIndex)
                    }
                    is CleanAddressFieldsNotification -> {
                        binding.addressInput.text = null

                        val map = f.mapView.map.mapObjects

                        // Clearing placemark to null makes the next user-position update move the
                        // camera to the user instead of framing two points.
                        f.placemark?.also {
                            map.remove(it)
                            f.placemark = null
                        }
                    }
                    is InitAddressInputs -> {
                        val inputs = event.inputs

                        // Null address, entrance, apartment, floor or entry code values become
                        // empty text.
                        binding.addressInput.text = Editable.Factory.getInstance().newEditable(
                            inputs.address?.value.orEmpty()
                        )

                        binding.entranceInput.text = Editable.Factory.getInstance().newEditable(
                            inputs.entrance.orEmpty()
                        )

                        binding.apartmentInput.text = Editable.Factory.getInstance().newEditable(
                            inputs.apartment.orEmpty()
                        )

                        binding.floorInput.text = Editable.Factory.getInstance().newEditable(
                            inputs.floor.orEmpty()
                        )

                        binding.entryCodeInput.text = Editable.Factory.getInstance().newEditable(
                            inputs.entryCode.orEmpty()
                        )

                        // The placemark appears only when the address has coordinates.
                        inputs.address?.latLong?.also {
                            f.showPlacemark(it)
                        }

                        // Runs even with no address point, framing whatever placemark the fragment
                        // already holds.
                        f.centerBetweenPoints()
                    }
                    else -> Unit
                }
            }
        }
    }
}
