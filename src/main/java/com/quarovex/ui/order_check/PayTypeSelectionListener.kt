/*
 * Passes the payment type at a selected list position to the activity's view model.
 */
package com.quarovex.ui.order_check

import adapters.PaymentTypeAdapter
import com.quarovex.valueobject.PayType
import selection.SelectableAdapter

class PayTypeSelectionListener(
    private val activity: OrderCheckActivity,
    private val paymentTypeAdapter: PaymentTypeAdapter
) : SelectableAdapter.OnSelectListener {
    override fun onSelect(position: Int, isSelected: Boolean) {
        // isSelected is not read here, so both select and deselect events pass on the item at that
        // position.
        activity.viewModel.selectPayType(paymentTypeAdapter.getItem(position) as PayType)
    }
}
