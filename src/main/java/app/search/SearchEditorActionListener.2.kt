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
 * Слушатель на кнопку поиска на клавиатуре. The rest of SearchEditorActionListener: its kind 0 (the
 * other kinds are in SearchEditorActionListener.kt).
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
            else -> return false
        }
    }
}
