/*
 * Hands each emitted store to the fragment's onStoreSelected, with no filtering or deduplication.
 */
package com.quarovex.ui.order_check

import com.quarovex.valueobject.Store
import kotlinx.coroutines.flow.FlowCollector

class StoreEmitter(
    private val fragment: OrderCheckFragment
) : FlowCollector<Store> {
    override suspend fun emit(value: Store) {
        fragment.onStoreSelected(value)
    }
}
