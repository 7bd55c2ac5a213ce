package org.koin.generated.DefaultKy

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Asks for a reload of [reloadTarget] when reloading is enabled and the state is not loading.
 */
class ReloadOnAuthSuspendLambda(
    val reloadEnabled: Boolean,
    val reloadAction: DataSourceHolder,
    val reloadTarget: InfoCardLong,
    val authState: State<ElkState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // No dispatch happens while a load is in progress or while reloading is off. The scope
        // argument plays no part.
        if (reloadEnabled && !authState.value.isLoading) {
            reloadAction.onEvent(
                DataShow(reloadTarget)
            )
        }
    }
}
