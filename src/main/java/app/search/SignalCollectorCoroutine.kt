package app.search

import androidx.room.j1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
internal suspend fun loadSuggestionsCoroutine(viewModel: SearchViewModel) {
                    val repository = viewModel.repository
                    // The repository work is a prebuilt suspend block run on the IO dispatcher.
                    withContext(Dispatchers.IO, j1_2(28, repository, null) as suspend CoroutineScope.() -> Any?)
                }

internal suspend fun signalCollectorCoroutine(viewModel: SearchViewModel) {
                    // The collection suspends until resultFlow completes. Every value goes to the
                    // same collector.
                    viewModel.useCase.resultFlow.collect(SearchStateCollector(viewModel, 0))
                }
