package app.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import app.catalog.CatalogRouter
import app.query.TextSearch

import kotlinx.coroutines.launch

import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery
import ru.zenvenix.ui.main.search.CatalogSearchFragment

/**
 * Слушатель на кнопку поиска на клавиатуре
 */
class SearchEditorActionListener(val target: Any, val kind: Int) : TextView.OnEditorActionListener {

    /**
     * Returning true marks the action as handled. Returning false lets the editor run its default
     * handling.
     */
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val fragment = target as CatalogSearchFragment

                return with(fragment) {
                    when (actionId) {
                        EditorInfo.IME_ACTION_SEARCH -> {
                            // Text is captured now, so the search uses what was typed when the key
                            // was pressed.
                            val searchViewModel = viewModel
                            val searchText = view.text.toString()
                            searchViewModel.viewModelScope.launch {
                                searchViewModel.search(searchText)
                            }
                            // Navigation opens the catalog right away, without waiting for the
                            // launched search to finish.
                            val navigator = navigation.value
                            val query = CatalogQuery(
                                TextSearch(view.text.toString()),
                            )
                            (navigator as CatalogRouter).openCatalog(query)
                            true
                        }

                        else -> false
                    }
                }
            }
            else -> {
                val editText = target as AppCompatEditText
                // Kind 1 and any other non-zero kind treat target as an edit text and only react
                // to the done action.
                return if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val inputManager = ContextCompat.getSystemService(
                        editText.context,
                        InputMethodManager::class.java,
                    )
                    // If the manager is null, the keyboard simply stays open.
                    inputManager?.hideSoftInputFromWindow(editText.windowToken, 0)
                    // Returns false even after hiding the keyboard, so the default done handling
                    // still runs.
                    false
                } else {
                    false
                }
            }
        }
    }
}
