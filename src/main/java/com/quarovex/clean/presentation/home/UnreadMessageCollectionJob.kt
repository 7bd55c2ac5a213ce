/*
 * While the owner is at least STARTED, this collects Boolean flags and shows each on the
 * fragment's messages view. It suspends until the flow ends.
 */
package com.quarovex.clean.presentation.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Boolean>.UnreadMessageCollectionJob(owner: LifecycleOwner, fragment: HomeFragment) =
    flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(UnreadMessageCollector(fragment))
