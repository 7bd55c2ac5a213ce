/*
 * Collects a Resource flow into a ClientCollector only while the owner's lifecycle is at least
 * STARTED, stopping below that state and restarting collection on return.
 */
package com.quarovex.ui.feedback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import resource.Resource

private suspend inline fun Flow<Resource<*>>.collectClientWhenStarted(
    owner: LifecycleOwner,
    fragment: FeedbackFragment
) {
    flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(ClientCollector(fragment))
}
