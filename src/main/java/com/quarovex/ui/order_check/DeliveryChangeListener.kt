/*
 * Reacts to a delivery type being picked in the list. It tells the activity's view model about the
 * choice, then logs analytics chosen by the type's key.
 */
package com.quarovex.ui.order_check

import adapters.DeliveryTypeAdapter
import analytics.Analytics
import analytics.PickupAnalytics
import com.quarovex.valueobject.DeliveryType
import selection.SelectableAdapter

class DeliveryChangeListener(private val adapter: DeliveryTypeAdapter, private val activity: OrderCheckActivity) :
    SelectableAdapter.OnSelectListener {
    override fun onSelect(position: Int, isSelected: Boolean) {
        // Positions past the last item are ignored. With an empty list, size - 1 is -1, so nothing
        // passes.
        if (position <= adapter.items.size - 1) {
            // Deselection events do nothing.
            if (isSelected) {
                (adapter.getItem(position) as DeliveryType).run {
                    activity.viewModel.selectDeliveryType(this)
                    if (key == "delivery") {
                        // The cart total is the sum of quantity times price over every item in
                        // every section. For example, 2 × 3.5 plus 1 × 4.0 gives 11.0.
                        Analytics.logDeliveryCart(
                            totalPrice = itemsSections.fold(0.0) { sumAll, itemsSection ->
                                sumAll + itemsSection.items.fold(0.0) { sum, item ->
                                    sum + item.quantity * item.price
                                }
                            },
                            items = itemsSections.flatMap { it.items }
                        )
                    } else if (key == "pickup") {
                        PickupAnalytics.logPickup()
                    }
                }
            }
        }
    }
}
