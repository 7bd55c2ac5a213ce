/*
 * Drives the empty-state adapter's toggle visibility from a boolean flow while the owner is
 * started.
 */
package com.quarovex.clean.presentation.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun ToggleCollectJob(flow: Flow<Boolean>, owner: LifecycleOwner, fragment: HomeFragment) {
    flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect {
        // The toggle shows only when the view model enables it and the emitted value is true; the
        // view model check is repeated on each emission.
        fragment.getEmptyAdapterFrom().setToggleVisible(fragment.viewModel.isToggleEnabled() && it)
    }
}
