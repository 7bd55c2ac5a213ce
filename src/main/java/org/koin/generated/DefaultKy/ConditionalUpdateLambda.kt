/*
 * A suspend lambda that sends a DataShow event carrying callback to the DataSourceHolder, but only
 * when enabled and the current ElkState is not loading.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State

class ConditionalUpdateLambda(
    val enabled: Boolean,
    val state: DataSourceHolder,
    val callback: ELKSpacer,
    val stateHolder: State<ElkState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The check reads stateHolder.value when the lambda runs.
        if (!enabled || stateHolder.value.isLoading) {
            return
        } else {
            val state = state
            state.onEvent(
                DataShow(
                    data = callback
                )
            )
        }
    }

}
