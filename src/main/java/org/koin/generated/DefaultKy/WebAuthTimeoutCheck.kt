/*
 * Waits 500 ms, then compares the captured start time with the timestamp of the AuthEventHolder in
 * PendingTask.scopeRef. It posts WebAuthReject when the two differ by more than 5000.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import sid.sdk.auth.utils.events.AuthEvents
import kotlin.math.abs

internal class WebAuthTimeoutCheck(
    private val startTime: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        val currentTime = (PendingTask.scopeRef.value as AuthEventHolder).timestamp
        // abs makes the order irrelevant: a start of 1000 and a timestamp of 7000 give 6000, which
        // rejects.
        if (abs(startTime - currentTime) > 5000) {
            (PendingTask.scopeRef.value as AuthEventHolder).postEvent(
                AuthEvents.WebAuthReject
            )
        }
    }
}
