/*
 * Filters Unit signals on the delivery address: a value passes on unless the address is empty
 * while the chosen delivery type key is "delivery", in which case an error toast is launched in
 * the activity's lifecycle scope and the value is dropped.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.lifecycleScope
import com.quarovex.gorzdrav.R
import dialog.toast
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn

public class DeliveryFilterCollector(
    private val collector: FlowCollector<Unit>,
    private val activity: OrderCheckActivity
) : FlowCollector<Unit> {
    // Holds the value back and shows an error when delivery is chosen without an address.
    override suspend fun emit(value: Unit) {
        if (activity.deliveryInfoSection.address.length == 0) {
            // An empty address with a null or other key, such as a pickup type, still passes the
            // value on.
            if (activity.viewModel.deliveryType.value?.key == "delivery") {
                activity.toast(message = activity.getString(R.string.error_building_not_valid)).launchIn(activity.lifecycleScope)
            } else {
                collector.emit(value)
            }
        } else {
            collector.emit(value)
        }
    }
}
