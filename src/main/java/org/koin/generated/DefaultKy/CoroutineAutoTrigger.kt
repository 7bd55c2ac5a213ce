/*
 * A suspend function that sends a DataShow event for the held model to the DataSourceHolder. It
 * takes a CoroutineScope but does not use it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class CoroutineAutoTrigger(
    private val shouldTrigger: Boolean,
    private val dispatcher: DataSourceHolder,
    private val uiState: UserInfoMiniModel,
    private val stateHolder: State<ElkState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The event is sent only when the constructor flag is true and the ElkState, read at call
        // time, is not loading.
        if (shouldTrigger && !stateHolder.value.isLoading) {
            dispatcher.onEvent(DataShow(uiState))
        }
    }
}
