/*
 * Shows or hides the bonus switch's progress view to match each emitted flag.
 */
package com.quarovex.ui.order_check

import kotlinx.coroutines.flow.FlowCollector

class ProgressStateEmitter(
    private val fragment: OrderCheckFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        bonusSwitchAdapterOf(fragment).setProgressVisible(value)
    }
}
