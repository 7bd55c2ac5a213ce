package app.search

import android.app.Application
import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import app.checkout3.SuggestionRepository
import app.ui.holders.CheckoutNavigator
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.logging.Logger
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import ru.zenvenix.data.database.entity.HistorySearchSuggestion

@OptIn(FlowPreview::class)
class SearchViewModel(application: Application,
                      val suggestionRepository: SuggestionRepository,
                      val resources: SearchDependencies,
                      val useCase: CheckoutNavigator) : BaseViewModel<SearchState, ViewAction, Nothing>(application) {

    val queryState = MutableStateFlow("")

    init {

        // Both coroutines start at construction and end when viewModelScope is cancelled.
        // The query pipeline (SuspendTask kind 1 in SearchViewModel.2.kt, out of the build): the typed query, a
        // 300 ms debounce, then the backend's suggestions for it into the list.
        viewModelScope.launch {
            queryState.debounce(300L).collect { query ->
                SearchStateCollector(this@SearchViewModel, 1).emit(suggestionRepository.searchSuggestions(query))
            }
        }
        viewModelScope.launch { signalCollectorCoroutine(this@SearchViewModel) }

    }

    override fun onAction(viewAction: ViewAction) {
        // Any action that is not a SearchProduct throws ClassCastException.
        onEvent(viewAction as SearchProduct)
    }

    fun onEvent(event: SearchProduct) {
        // Base handling runs before the search is launched.
        super.onAction(event)
        if (event is SearchProduct) {
            val query = event.query
            // Each event starts a new coroutine. Nothing here cancels the ones already running.
            viewModelScope.launch { messageEmitCoroutine(this@SearchViewModel, query) }
        } else {
            Logger.unexpectedBranch()
        }
    }

    /** The query field's text changed: it becomes the query. */
    fun onQueryChanged(query: String) = onAction(SearchProduct(query))

    /** Voice search asked for by a row (SearchFragmentAction): the screen starts its speech input for each. */
    val voiceSearchRequests = Channel<Unit>(Channel.CONFLATED)

    suspend fun launchVoiceSearch() = voiceSearchRequests.send(Unit)

    /** Stores a searched query in the history (the suggestions table); a blank one is not stored. */
    suspend fun saveQuery(query: String) {
        if (query.isNotBlank()) suggestionRepository.suggestionDao.insert(HistorySearchSuggestion(query))
    }

    /** The cancel button: the query is cleared. */
    fun cancelClick() = onQueryChanged("")

    /** The speech input's result: its first recognised phrase becomes the query. */
    fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let(::onQueryChanged)
    }
}
