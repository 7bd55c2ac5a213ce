/*
 * Collects paged product results only while the owner is at least STARTED, and passes each
 * PagingData to the fragment's paging handler.
 */
package com.quarovex.clean.presentation.items_search_results

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.paging.PagingData
import com.quarovex.clean.domain.models.Product
import kotlinx.coroutines.flow.Flow

/**
 * Collect search results while the owner is started.
 */
internal suspend fun Flow<PagingData<Product>>.SearchResultsCollectWhenStarted(
    owner: LifecycleOwner,
    fragment: ItemsSearchResultFragment,
) {
    // Collection of the upstream flow is cancelled below STARTED and restarted on return.
    flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(SearchResultsCollector(fragment))
}
