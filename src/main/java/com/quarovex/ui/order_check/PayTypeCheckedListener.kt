/*
 * Passes the pay type at a checked position on to the checkout view model.
 */
package com.quarovex.ui.order_check

import adapters.PayTypeAdapter
import base.SelectableAdapter
import com.quarovex.valueobject.PayType

class PayTypeCheckedListener(
    private val fragment: OrderCheckFragment,
    private val payTypeAdapter: PayTypeAdapter
) : SelectableAdapter.OnItemCheckedListener {
    override fun onItemChecked(position: Int, checked: Boolean) {
        // Runs for both checks and unchecks, and a null item is passed through as a null
        // selection.
        fragment.getCheckoutViewModel().selectPayType(payTypeAdapter.getItem(position) as PayType?)
    }
}
