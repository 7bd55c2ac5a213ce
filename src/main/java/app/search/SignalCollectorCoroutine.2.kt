package app.search

import androidx.room.MultiCaseCoroutineBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The rest of SignalCollectorCoroutine.kt: the suggestions load of another version of SearchViewModel (its
// `repository` and the prebuilt block androidx.room.MultiCaseCoroutineBlock kind 28).
@Suppress("UNCHECKED_CAST")
internal suspend fun loadSuggestionsCoroutine(viewModel: SearchViewModel) {
                    val repository = viewModel.repository
                    // The repository work is a prebuilt suspend block run on the IO dispatcher.
                    withContext(Dispatchers.IO, MultiCaseCoroutineBlock(28, repository, null) as suspend CoroutineScope.() -> Any?)
                }
