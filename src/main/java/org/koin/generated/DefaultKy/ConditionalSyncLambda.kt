package org.koin.generated.DefaultKy

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that syncs [target] with [owner]'s data when enabled and the state is not loading. */
class ConditionalSyncLambda(
    val enabled: Boolean,
    val target: DataSourceHolder,
    val owner: GalleryElementData,
    val stateValue: State<ElkState>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The loading flag is read when the body runs, so a sync is skipped if loading is in progress
     * at that moment.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (enabled && !stateValue.value.isLoading) {
            target.onEvent(DataShow(owner))
        }
    }
}
