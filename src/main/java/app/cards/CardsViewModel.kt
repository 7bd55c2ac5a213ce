package app.cards

import android.app.Application

import androidx.lifecycle.viewModelScope
import androidx.room.j1_2

import checks.WhenChecks

import flags.FlagHolder

import flows.SuspendBlock

import kotlinx.coroutines.launch

import app.sheet.BaseViewModel
import app.sheet.ViewAction

import ru.zenvenix.R

import app.actions.SuspendTask

import app.state4.ResourceText
import app.state4.Res

/**
 * Drives the saved-cards sheet. The selected card id and edit mode live in the CardEditorState
 * held as viewState.
 */
class CardsViewModel(
    application: Application,
    val repository: CardsViewModelBinder,
    val interactor: FlagHolder
) : BaseViewModel(application) {

    var editMode = false

    init {
        // An editor state is posted before the loading coroutine is launched.
        postEffect(CardEditorState())
        viewModelScope.launch(block = j1_2(4, this, null))
    }

    /**
     * The new-card row always has the id "newCard", so the diff treats it as one row whatever its
     * selection. Selected shows a tinted filled radio, unselected an untinted empty one.
     */
    fun buildNewCardItem(selected: Boolean): CardsState {
        return if (selected) {
            CardsState("newCard", Res(R.drawable.ic_plus, R.color.grey_400), ResourceText(R.string.cart_payment_new_card), Res(R.drawable.ic_radio_button_selected, R.color.primary_color))
        } else {
            CardsState("newCard", Res(R.drawable.ic_plus, R.color.grey_400), ResourceText(R.string.cart_payment_new_card), Res(R.drawable.ic_radio_button_unselected, null))
        }
    }

    /**
     * Any action that isn't a CardsBaseState fails this cast.
     */
    override fun onInit(event: ViewAction) {
        handleEvent(event as CardsBaseState)
    }

    fun handleEvent(event: CardsBaseState) {
        // The base handling runs for every event before the branches below.
        super.onInit(event)
        if (event is CardItem) {
            val editorState = viewState as CardEditorState?
            if (editorState?.isEditMode != false) return
            editorState?.selectedCardId = event.itemId
            postEffect(editorState)
            return
        }

        if (event is DeleteCardConfirmation2) {
            viewModelScope.launch(block = SuspendBlock(5, this, null))
            return
        }

        if (event is EditModeToggle) {
            val state = viewState as CardEditorState?
            if (state != null) {
                state.isEditMode = !state.isEditMode
            }
            postEffect(state)
            return
        }

        // CardsSheetStringAction is compared by equality, not type. It always leaves edit mode
        // off.
        if (event == CardsSheetStringAction) {
            val state = viewState as CardEditorState?
            if (state != null) {
                state.isEditMode = false
            }
            postEffect(state)
            return
        }

        if (event is CardItemEndIcon) {
            val state = viewState as CardEditorState?
            if (state != null && state.isEditMode) {
                viewEffect = DeleteCardConfirmation(event.itemId)
                return
            }

            if (state != null) {
                state.selectedCardId = event.itemId
            }
            postEffect(state)
            return
        }

        if (event is DeleteCardConfirmationButton) {
            viewModelScope.launch(block = SuspendTask(this, event, null, 23))
            return
        }

        // Any other event type fails here instead of being ignored.
        WhenChecks.noBranchMatched()
    }
}
