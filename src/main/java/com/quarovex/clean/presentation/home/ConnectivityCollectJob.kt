/*
 * Watches a connectivity status flow while the view is at least started and shows or hides the
 * service adapter's offline indicator.
 */
package com.quarovex.clean.presentation.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import ip.isNetworkAvailable
import kotlinx.coroutines.flow.Flow

internal suspend fun ConnectivityCollectJob(
    flow: Flow<Boolean?>,
    owner: LifecycleOwner,
    fragment: HomeFragment,
) {
    // The elvis operator binds tighter than &&, so the indicator shows only when the device
    // reports no network and status is true or null; a false status hides it.
    flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect { status ->
        fragment.getServiceAdapterFrom().setOfflineVisible(!fragment.requireContext().isNetworkAvailable() && status ?: true)
    }
}
