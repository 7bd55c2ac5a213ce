/*
 * Collector wrapper that passes only true values downstream and drops false ones without
 * signalling.
 */
package com.quarovex.ui.order_check

import kotlinx.coroutines.flow.FlowCollector

class FilteredCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) downstream.emit(value)
    }
}
