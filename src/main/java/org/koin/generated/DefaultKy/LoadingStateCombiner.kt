/*
 * Folds the list, its loading flag and the progress into one LoadingState that replaces the host's
 * previous state whole, with the repository's current ELK root attached on every call.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.update

/** ELK: подписка на список, признак загрузки, прогресс и корневую ELK конфигурацию → LoadingState */
internal class LoadingStateCombiner(
    private val host: StateViewModel
) : suspend (List<Any?>?, Boolean, Float) -> Unit {
    override suspend fun invoke(
        items: List<Any?>?,
        isListLoading: Boolean,
        progressValue: Float
    ) {
        val progress = progressValue
        val isLoading = isListLoading

        // Empty means finished without data: progress 40f, not loading and a null list give true;
        // progress of exactly 100f or a loading list give false.
        val isEmptyState =
            progress != 100.0f &&
                    !isLoading &&
                    (items == null || items.isEmpty())

        val providedOrEmpty = items ?: emptyList()

        host.loadingStateFlow.update { _ ->
            LoadingState(
                isEmpty = isEmptyState,
                isLoading = isLoading,
                progress = progress,
                response = host.repository.getElkRoot(),
                data = providedOrEmpty
            )
        }
    }
}
