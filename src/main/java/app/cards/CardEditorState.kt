/*
 * Immutable view state for a card editor screen; every field has a default, so a bare constructor
 * gives a non-editing state with nothing selected, header button disabled, save hidden and the
 * change label.
 */
package app.cards

import androidx.annotation.StringRes
import app.sheet.ViewState
import ru.zenvenix.R

data class CardEditorState(
    val selectedCardId: String? = null,
    val cards: List<Any> = emptyList(),
    val isEditMode: Boolean = false,
    @StringRes val headerButtonTextRes: Int = R.string.change,
    val isHeaderButtonEnable: Boolean = false,
    val isSaveButtonVisible: Boolean = false,
) : ViewState() {

    override fun toString(): String =
        "State(selectedCardId=$selectedCardId, cards=$cards, isEditMode=$isEditMode, " +
            "headerButtonTextRes=$headerButtonTextRes, isHeaderButtonEnable=$isHeaderButtonEnable, " +
            "isSaveButtonVisible=$isSaveButtonVisible)"
}
