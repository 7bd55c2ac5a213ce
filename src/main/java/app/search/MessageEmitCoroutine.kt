/*
 * Emits the query text into the view model's queryState.
 */
package app.search

internal suspend fun messageEmitCoroutine(viewModel: SearchViewModel, query: String) {
                    viewModel.queryState.emit(query)
                }
