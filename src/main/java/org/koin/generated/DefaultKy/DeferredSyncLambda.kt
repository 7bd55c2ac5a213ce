/*
 * Suspend callback that, at call time, sends DataShow(action) to the holder only if enabled is set
 * and the current screen state isn't loading.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State

class DeferredSyncLambda(
    val enabled: Boolean,
    val dispatcher: DataSourceHolder,
    val action: ELKScrollSection,
    val stateFlow: State<ScreenState>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (enabled && !stateFlow.value.isLoading) {
            dispatcher.onEvent(DataShow(action))
        }
    }

}
