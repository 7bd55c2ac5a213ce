package app.profile.address

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.room.j1_2
import app.cart.ResumableStateLambda
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.shipping.ShippingStateHolder
import kotlinx.coroutines.launch
import region.selection.RegionRepository

class SelectDeliveryViewModel(
    app: Application,
    regionRepository: RegionRepository,
    val shippingStateHolder: ShippingStateHolder,
) : BaseViewModel(app) {
    /**
     * Any action that is not a RegionEvent throws ClassCastException here.
     */
    override fun onAction(action: ViewAction) = handleEvent(action as RegionEvent)

    init {
        // The region work starts as soon as the view model is created. It runs in viewModelScope,
        // so it is cancelled when the view model is cleared.
        viewModelScope.launch(block = ResumableStateLambda(regionRepository, this@SelectDeliveryViewModel, null, 15))
    }

    fun handleEvent(event: RegionEvent) {
        // The base handling runs first for every event, then the specific reaction below.
        super.onAction(event)
        when (event) {
            is RetryEvent -> viewModelScope.launch(block = j1_2(17, this@SelectDeliveryViewModel, null))
            is DismissEvent -> postEffect(SightedBoundsState2)
            is BackEvent -> postEffect(SightedBounds)
        }
    }
}
