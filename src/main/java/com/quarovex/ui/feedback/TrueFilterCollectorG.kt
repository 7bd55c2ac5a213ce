/*
 * Forwards each true value to the wrapped collector and drops every false one.
 */
package com.quarovex.ui.feedback

import kotlinx.coroutines.flow.FlowCollector

class TrueFilterCollectorG(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
