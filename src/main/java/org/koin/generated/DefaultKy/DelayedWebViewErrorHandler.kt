/*
 * Waits 300 ms, then checks the state once and dispatches DataShow with the current error value if
 * the check is enabled, loading has finished and some child has loaded.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun DelayedWebViewErrorHandler(
    checkEnabled: Boolean,
    dispatcher: DataSourceHolder,
    stateFlow: State<ElkState>,
    errorFlow: MutableState<ELKRoot>
) {
    delay(300L)

    // Never resumed: keeps the caller suspended until it is cancelled
    suspendCancellableCoroutine<Unit> {
        val data = stateFlow.value
        // The condition is evaluated only once, at the moment of suspension.
        if (checkEnabled && !data.isLoading && data.isAnyChildWasLoaded) {
            dispatcher(DataShow(errorFlow.value))
        }
    }
}
