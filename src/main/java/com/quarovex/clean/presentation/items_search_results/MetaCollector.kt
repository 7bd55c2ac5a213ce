/*
 * Wraps the fragment's meta handler as a FlowCollector and forwards each emitted Meta unchanged.
 */
package com.quarovex.clean.presentation.items_search_results

import com.quarovex.clean.domain.models.Meta
import kotlinx.coroutines.flow.FlowCollector

internal class MetaCollector(private val fragment: ItemsSearchResultFragment) : FlowCollector<Meta> {
    public override suspend fun emit(value: Meta) {
        fragment.handleMetaStatic(value)
    }
}
