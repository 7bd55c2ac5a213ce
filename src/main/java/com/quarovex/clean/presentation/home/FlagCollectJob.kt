/*
 * Passes each boolean from the flow to the fragment's progress indicator, collecting only while
 * the owner's lifecycle is at least STARTED.
 */
package com.quarovex.clean.presentation.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun FlagCollectJob(flow: Flow<Boolean>, owner: LifecycleOwner, fragment: HomeFragment) {
    flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect {
        fragment.setProgressVisibleFrom(it)
    }
}
