/*
 * Delivers each home screen resource, whatever its state, to the fragment's handler, collecting
 * only while the owner's lifecycle is at least STARTED.
 */
package com.quarovex.clean.presentation.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import resource.Resource

internal suspend fun StateCollectJob(
    flow: Flow<Resource<HomeState>>,
    owner: LifecycleOwner,
    fragment: HomeFragment,
) {
    flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect {
        fragment.handleResourceFrom(it)
    }
}
