/*
 * Hands each emitted page of products to the order adapter while the owner is at least started,
 * pausing collection below STARTED.
 */
package com.quarovex.clean.presentation.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.paging.PagingData
import com.quarovex.clean.domain.models.Product
import kotlinx.coroutines.flow.Flow

internal suspend fun ViewStateCollectJob(
    flow: Flow<PagingData<Product>>,
    owner: LifecycleOwner,
    fragment: HomeFragment,
) {
    flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect {
        // The fragment's own lifecycle is passed along with the data, so the adapter ties this
        // page submission to that lifecycle.
        fragment.getOrderAdapterFrom().submitData(fragment.lifecycle, it)
    }
}
