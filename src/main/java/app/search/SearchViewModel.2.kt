package app.search

import androidx.lifecycle.viewModelScope
import app.actions.SuspendTask
import kotlinx.coroutines.launch

// The rest of SearchViewModel: its first-commit query pipeline, SuspendTask kind 1 (combine of the query and the
// repository's source flow, debounce 300, collected through SearchHandler), while SuspendTask is out of the build.
// SearchViewModel.init runs the same pipeline over suggestionRepository.searchSuggestions meanwhile.
internal fun SearchViewModel.startQueryPipeline() {
        viewModelScope.launch(block = SuspendTask(1, this, null))
}
