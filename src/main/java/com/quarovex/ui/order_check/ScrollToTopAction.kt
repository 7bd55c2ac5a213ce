/*
 * Callback that selects the first pay type, at position 0, in the fragment's pay-type adapter.
 */
package com.quarovex.ui.order_check

import com.quarovex.valueobject.PayType

internal class ScrollToTopAction(
    private val payTypes: List<PayType?>,
    private val fragment: OrderCheckFragment
) : () -> Unit {
    override fun invoke() {
        // Skipped when the list is empty, because position 0 would not exist.
        if (payTypes.isNotEmpty()) {
            fragment.getPayTypeAdapter().selectPosition(0, true, true)
        }
    }
}
