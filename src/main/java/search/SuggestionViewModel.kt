package search

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.valueobject.Resource
import com.quarovex.valueobject.Suggestion
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * The search screen's suggestions: for an empty query the client's search history (newest first),
 * otherwise the backend's product names that contain the query. Each searched query ([setQuery])
 * goes into the history, kept in [prefs].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SuggestionViewModel(private val api: GzApi, private val prefs: SharedPreferences) : ViewModel() {

    /** The typed query and a counter, so that the same text is loaded again after the history changes. */
    private val query = MutableStateFlow("" to 0)

    val suggestions: StateFlow<Resource<List<Suggestion>>> = query.flatMapLatest { (q, _) ->
        flow {
            if (q.isBlank()) {
                emit(Resource.success(history().map { Suggestion(it).apply { fromHistory = true } }))
            } else {
                emit(Resource.loading())
                emit(
                    try {
                        Resource.success(api.getSuggestions(q).first)
                    } catch (e: Exception) {
                        Resource.error(e)
                    }
                )
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Resource.loading())

    /** Loads the suggestions of the typed text. */
    fun updateQuery(text: String) {
        query.value = text to query.value.second
    }

    /** A query the client searches: it goes first in the history. */
    fun setQuery(text: String) {
        if (text.isBlank()) return
        save(listOf(text) + history().filter { it != text })
    }

    /** A suggestion the client picked: its name becomes the typed query. */
    fun selectSuggestion(suggestion: Suggestion) = updateQuery(suggestion.name)

    /** The history header's action: clears the history and loads the suggestions again. */
    fun refreshHistory() {
        save(emptyList())
        query.value = query.value.first to query.value.second + 1
    }

    private fun history(): List<String> =
        prefs.getString(HISTORY, null)?.split('\n')?.filter { it.isNotEmpty() } ?: emptyList()

    private fun save(history: List<String>) {
        prefs.edit().putString(HISTORY, history.take(MAX_HISTORY).joinToString("\n")).apply()
    }

    private companion object {
        const val HISTORY = "search_history"
        const val MAX_HISTORY = 10
    }
}
