/*
 * Listens for editor actions on a search field and, on the Done action, hides the soft keyboard of
 * the target AppCompatEditText. It returns false in every case, so the action is never reported as
 * consumed.
 */
package app.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * Слушатель на кнопку поиска на клавиатуре. Kind 0 (the search screen of another version) is in
 * SearchEditorActionListener.2.kt until its classes come in.
 */
class SearchEditorActionListener(val target: Any, val kind: Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Every kind reaches the single else branch, so target must be an AppCompatEditText.
        when (kind) {
            else -> {
                val editText = target as AppCompatEditText
                return if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val inputManager = ContextCompat.getSystemService(
                        editText.context,
                        InputMethodManager::class.java,
                    )
                    // Hides using the edit text's window token with no extra flags; when the
                    // service is unavailable, the safe call skips hiding.
                    inputManager?.hideSoftInputFromWindow(editText.windowToken, 0)
                    false
                } else {
                    false
                }
            }
        }
    }
}
