/*
 * Collects resource updates only while the owner is at least STARTED, and hands each one to the
 * fragment's client-resource handler.
 */
package com.quarovex.clean.presentation.items_search_results

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import resource.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Collect resource updates while the owner is started.
 */
internal suspend fun Flow<Resource<*>>.ItemsCollectWhenStarted(
    owner: LifecycleOwner,
    fragment: ItemsSearchResultFragment,
) {
    // Collection stops below STARTED and restarts when the owner starts again.
    flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(ItemsCollector(fragment))
}
