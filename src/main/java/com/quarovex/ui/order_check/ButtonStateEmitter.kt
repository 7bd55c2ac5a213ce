/*
 * Mirrors each nullable Boolean onto the bonus switch's checked state, with null meaning
 * unchecked.
 */
package com.quarovex.ui.order_check

import kotlinx.coroutines.flow.FlowCollector

class ButtonStateEmitter(
    private val fragment: OrderCheckFragment
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        bonusSwitchAdapterOf(fragment).setChecked(value ?: false)
        // Enabling needs clientTitle to be true, and only a false paymentSection value blocks it;
        // null still allows it.
        bonusSwitchAdapterOf(fragment).setEnabled(paymentSectionOf(fragment).clientTitle && checkoutViewModelOf(fragment).paymentSection.value != false)
    }
}
