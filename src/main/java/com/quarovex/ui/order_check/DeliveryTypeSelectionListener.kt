/*
 * Reacts to delivery-type checks in the adapter by selecting that type in the checkout view model,
 * then logging an analytics event for the "delivery" or "pickup" key.
 */
package com.quarovex.ui.order_check

import adapters.DeliveryTypeAdapter
import analytics.Analytics
import analytics.AppLogger
import base.SelectableAdapter
import com.quarovex.clean.domain.models.DeliveryType

class DeliveryTypeSelectionListener(private val adapter: DeliveryTypeAdapter, private val fragment: OrderCheckFragment) :
    SelectableAdapter.OnItemCheckedListener {
    override fun onItemChecked(position: Int, checked: Boolean) {
        // Ignores positions past the end; for example, position 3 is ignored when the adapter
        // holds 3 items.
        if (position > adapter.getItems().size - 1) return
        // Unchecks do nothing; only a newly checked type is acted on.
        if (checked) {
            val deliveryType: DeliveryType =
                adapter.getItem(position) as DeliveryType
            fragment.getCheckoutViewModel().selectDeliveryType(deliveryType)
            // Any other key is still selected but not logged.
            when (deliveryType.key) {
                "delivery" -> {
                    // Logs the total as quantity times price summed over all sections, so 2×100
                    // plus 1×50 gives 250, along with every product flattened into one list.
                    AppLogger.logDelivery(
                        deliveryType.itemsSections
                            .sumOf { section -> section.products.sumOf { it.quantity * it.price } },
                        deliveryType.itemsSections.map { it.products }.flatten()
                    )
                }

                "pickup" ->
                    Analytics.logPickup()
            }
        }
    }
}
