/*
 * Checks checkout form state on each value and forwards it downstream unless the delivery building
 * check fails.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.lifecycleScope
import com.quarovex.gorzdrav.R
import extensions.showMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn

class DeliveryBuildingFilter<T>(
    private val downstream: FlowCollector<T>,
    private val fragment: OrderCheckFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Delivery orders need a building; without it an error is shown and the value is dropped
        if (checkoutFormOf(fragment).building.isEmpty() && checkoutViewModelOf(fragment).appBarBinding2.value?.key == "delivery") {
            // With no attached activity the message is skipped, but the value is still dropped.
            fragment.activity?.let {
                // showMessage may return null, so launching in the view lifecycle scope happens
                // only when it returns a flow, and that job ends with the view.
                it.showMessage(
                    message = fragment.getString(R.string.error_building_not_valid)
                )?.launchIn(fragment.viewLifecycleOwner.lifecycleScope)
            }
        } else {
            // Reached when the building is filled or the key is anything but "delivery", including
            // when the selection value is null.
            downstream.emit(value)
        }
    }
}
