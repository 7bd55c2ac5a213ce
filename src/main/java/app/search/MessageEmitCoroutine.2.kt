package app.search

import app.products.ProductListContinuation
import app.task.RepositoryQueryTask
import text.TextUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The rest of MessageEmitCoroutine.kt: the query loads of another version of SearchViewModel (its `repository`,
// RepositoryQueryTask kind 11 and ProductListContinuation, out of the build).

@Suppress("UNCHECKED_CAST")
internal suspend fun messageEmitSwitchCoroutine(viewModel: SearchViewModel, query: String) {
                    val repository = viewModel.repository
                    // The repository work is a prebuilt suspend block run on the IO dispatcher.
                    withContext(Dispatchers.IO, RepositoryQueryTask(query, repository, null, 11) as suspend CoroutineScope.() -> Any?)
                }

@Suppress("UNCHECKED_CAST")
internal suspend fun messageEmitSearchCoroutine(viewModel: SearchViewModel, query: String) {
                    // When TextUtils2 reports the query empty, no repository work runs and the
                    // function returns at once.
                    if (!TextUtils2.isEmpty(query)) {
                        val repository = viewModel.repository
                        withContext(Dispatchers.IO, ProductListContinuation(repository, query, null) as suspend CoroutineScope.() -> Any?)
                    }
                }
