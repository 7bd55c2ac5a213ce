/*
 * Suspend action that sends DataShow(link) to the loader only when auto-load is on and the
 * observed ElkState is not loading. The state is read at call time, so a load already in progress
 * suppresses the event.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State

internal class ElkAutoLoadAction(
    private val autoLoad : Boolean,
    private val loader : DataSourceHolder,
    private val link : NoScrollSectionData,
    private val stateFlow : State<ElkState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope : CoroutineScope) {

        when {
            !autoLoad || stateFlow.value.isLoading -> {}
            else -> loader.onEvent(DataShow(link))
        }
    }
}
