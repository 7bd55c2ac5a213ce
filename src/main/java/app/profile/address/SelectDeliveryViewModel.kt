/*
 * Keeps the current region name in view state and turns the dialog's events into one-off effects.
 */
package app.profile.address

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.sheet.BaseViewModel
import app.shipping.ShippingStateHolder
import kotlinx.coroutines.launch
import region.selection.RegionRepository

class SelectDeliveryViewModel(
    app: Application,
    regionRepository: RegionRepository,
    val shippingStateHolder: ShippingStateHolder,
) : BaseViewModel<RegionState, RegionEvent, AddressEvent>(app) {
    /**
     * Actions end in handleEvent, which calls the base onAction itself, so the base logic runs
     * once per action.
     */
    override fun onAction(action: RegionEvent) = handleEvent(action)

    init {
        // Runs in viewModelScope for the ViewModel's lifetime; each emitted region, or
        // defaultRegion when it is null, replaces the view state with a new RegionState holding
        // its name.
        viewModelScope.launch {
            regionRepository.preferences.currentRegion.collect { region ->
                setViewState(RegionState().apply { this.region = (region ?: RegionRepository.defaultRegion).name })
            }
        }
    }

    /**
     * Each event reaches BaseViewModel.onAction first. After that, Retry posts
     * OpenRegionSelection, Dismiss posts CancelAddress and Back posts ConfirmAddress; other events
     * post nothing.
     */
    fun handleEvent(event: RegionEvent) {
        super.onAction(event)
        when (event) {
            is RetryEvent -> postEffect(OpenRegionSelection)
            is DismissEvent -> postEffect(CancelAddress)
            is BackEvent -> postEffect(ConfirmAddress)
        }
    }
}
