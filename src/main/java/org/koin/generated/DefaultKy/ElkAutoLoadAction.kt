package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

internal class ElkAutoLoadAction(
    private val autoLoad : Boolean,
    private val loader : DataSourceHolder,
    private val link : NoScrollSectionData,
    private val stateFlow : q0.y2_2<ElkState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope : CoroutineScope) {

        when {
            // Submits only when auto-load is on and the current state is not already loading.
            !autoLoad || stateFlow.value.isLoading -> {}
            else -> loader.submit(DataShow(link))
        }
    }
}
