/*
 * Gates each value before it reaches the wrapped collector.
 */
package com.quarovex.ui.reminder_detail

import kotlinx.coroutines.flow.FlowCollector

class FirstBooleanFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    // Passes on only true values.
    override suspend fun emit(value: T) {
        // Each value must be a non-null Boolean, or the cast throws.
        if (value as Boolean) collector.emit(value)
    }
}
