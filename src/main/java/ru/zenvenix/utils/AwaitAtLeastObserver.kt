/*
 * Resumes a suspended coroutine once the lifecycle reaches RESUMED, then detaches itself.
 */
package ru.zenvenix.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CancellableContinuation

internal class AwaitAtLeastObserver(private val lifecycle: Lifecycle, private val continuation: CancellableContinuation<Unit>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The state is checked on every event rather than one event type, and isCompleted skips
        // continuations that were cancelled or already completed.
        if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
            if (!continuation.isCompleted) {
                continuation.resumeWith(Result.success(Unit))
                lifecycle.removeObserver(this)
            }
        }
    }
}
