/*
 * Feeds bonus card states to the fragment while the owner is started; collection pauses below
 * STARTED and restarts when the owner returns.
 */
package com.quarovex.clean.presentation.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import sl.BonusCardState

internal suspend fun ItemsCollectJob(
    flow: Flow<BonusCardState?>,
    owner: LifecycleOwner,
    fragment: HomeFragment,
) {
    // Null values are passed through as well, so the fragment must handle a missing card state.
    flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect {
        fragment.updateBonusCardFrom(it)
    }
}
