/*
 * Wraps the fragment's paging handler as a FlowCollector, so each PagingData emission reaches
 * handleItemsPagingData.
 */
package com.quarovex.clean.presentation.items_search_results

import androidx.paging.PagingData
import com.quarovex.clean.domain.models.Product
import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultsCollector(private val fragment: ItemsSearchResultFragment) : FlowCollector<PagingData<Product>> {
    /**
     * Suspends for as long as the fragment's handler runs.
     */
    public override suspend fun emit(value: PagingData<Product>) {
        fragment.handleItemsPagingData(value)
    }
}
