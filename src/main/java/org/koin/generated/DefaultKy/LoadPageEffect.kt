/*
 * Suspending action that sends a FirstShow event carrying the stored scope to the repository.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

internal class LoadPageEffect(
    val repository: DataSourceHolder,
    val scope: UserInfoMiniModel,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        repository.onEvent(FirstShow(scope = scope))
    }
}
