package app.cards

import android.app.Application

import androidx.lifecycle.viewModelScope

import app.network2.SuccessResult
import app.payment.PaymentCardDomainModel
import app.ui.holders.FlagHolder

import kotlinx.coroutines.launch

import app.sheet.BaseViewModel

import logging.AppLogger

import ru.zenvenix.R

import app.state4.ResourceText
import app.state4.Res
import app.state4.TextValue

/**
 * Drives the saved-cards sheet. The selected card id and edit mode live in the CardEditorState
 * held as viewState; the cards are those of the cart that the repository holds.
 */
class CardsViewModel(
    application: Application,
    val repository: CardsViewModelBinder,
    val interactor: FlagHolder
) : BaseViewModel<CardEditorState, CardsBaseHolder, CardsBaseState>(application) {

    /** Set once a card was chosen or deleted on the backend: the sheet then tells the cart to reload. */
    var editMode = false

    /** The user's saved cards, as the cart last brought them. */
    private var savedCards: List<PaymentCardDomainModel> = emptyList()

    /** The card the cart pays with ("newCard" when none is chosen). */
    private val chosenCardId get() = savedCards.firstOrNull { it.selected }?.cardId ?: "newCard"

    init {
        // An editor state is posted before the loading coroutine is launched.
        setViewState(CardEditorState())
        viewModelScope.launch {
            repository.stateCollector.collect { cards ->
                @Suppress("UNCHECKED_CAST")
                savedCards = cards as List<PaymentCardDomainModel>
                val state = viewState ?: CardEditorState()
                // A selection that is gone (a deleted card) falls back to the cart's card.
                val selected = state.selectedCardId?.takeIf { id -> id == "newCard" || savedCards.any { it.cardId == id } }
                post(state.copy(selectedCardId = selected ?: chosenCardId, isEditMode = state.isEditMode && savedCards.isNotEmpty()))
            }
        }
    }

    /**
     * The new-card row always has the id "newCard", so the diff treats it as one row whatever its
     * selection. Selected shows a tinted filled radio, unselected an untinted empty one.
     */
    fun buildNewCardItem(selected: Boolean): Item {
        return if (selected) {
            Item("newCard", Res(R.drawable.ic_plus, R.color.grey_400), ResourceText(R.string.cart_payment_new_card), Res(R.drawable.ic_radio_button_selected, R.color.primary_color))
        } else {
            Item("newCard", Res(R.drawable.ic_plus, R.color.grey_400), ResourceText(R.string.cart_payment_new_card), Res(R.drawable.ic_radio_button_unselected, null))
        }
    }

    /**
     * Posts [state] with its rows: each saved card (a radio, or in edit mode a trash icon), then the new-card row
     * outside edit mode; the save button shows once another card than the cart's is selected.
     */
    private fun post(state: CardEditorState) {
        val rows = ArrayList<Any>()
        for (card in savedCards) {
            val end = when {
                state.isEditMode -> Res(R.drawable.ic_trash_small, null)
                card.cardId == state.selectedCardId -> Res(R.drawable.ic_radio_button_selected, R.color.primary_color)
                else -> Res(R.drawable.ic_radio_button_unselected, null)
            }
            rows.add(Item(card.cardId, Res(R.drawable.placeholder_card, null), TextValue(card.maskedNumber), end))
        }
        if (!state.isEditMode) rows.add(buildNewCardItem(state.selectedCardId == "newCard"))
        setViewState(
            state.copy(
                cards = rows,
                headerButtonTextRes = if (state.isEditMode) R.string.done else R.string.change,
                isHeaderButtonEnable = savedCards.isNotEmpty(),
                isSaveButtonVisible = !state.isEditMode && state.selectedCardId != chosenCardId,
            )
        )
    }

    fun onSaveClick() = handleEvent(AddCardEvent)

    fun onManageClick() = handleEvent(EditModeToggle)

    fun onCardClick(cardId: String) = handleEvent(CardSelectedEvent(cardId))

    fun onDeleteCardClick(cardId: String) = handleEvent(CardItemEndIcon(cardId))

    fun onDeleteCardConfirmed(confirmation: DeleteCardConfirmation) = handleEvent(DeleteCardConfirmationButton(confirmation.cardId))

    /**
     * Any action that isn't a CardsBaseState is ignored.
     */
    override fun onAction(viewEvent: CardsBaseHolder) {
        @Suppress("CAST_NEVER_SUCCEEDS")
        (viewEvent as? CardsBaseState)?.let { handleEvent(it) }
    }

    fun handleEvent(event: CardsBaseState) {
        // The base handling (its log line) runs for every event before the branches below.
        AppLogger.log("viewEvent: $event")
        if (event is CardSelectedEvent) {
            val editorState = viewState
            if (editorState?.isEditMode != false) return
            post(editorState.copy(selectedCardId = event.itemId))
            return
        }

        // The save button: a saved card other than the cart's becomes its payment card, then the sheet closes.
        if (event is AddCardEvent) {
            val selected = viewState?.selectedCardId
            viewModelScope.launch {
                if (selected != null && selected != "newCard" && selected != chosenCardId) {
                    if (repository.viewModel.loadByCode(selected) is SuccessResult) editMode = true
                }
                postEffect(CardSuccessfullyCreated)
            }
            return
        }

        if (event is EditModeToggle) {
            val state = viewState
            if (state != null) {
                post(state.copy(isEditMode = !state.isEditMode))
            }
            return
        }

        // CloseEvent always leaves edit mode off.
        if (event == CloseEvent) {
            val state = viewState
            if (state != null) {
                post(state.copy(isEditMode = false))
            }
            return
        }

        if (event is CardItemEndIcon) {
            val state = viewState
            if (state != null && state.isEditMode) {
                postEffect(DeleteCardConfirmation(event.itemId))
                return
            }

            if (state != null) {
                post(state.copy(selectedCardId = event.itemId))
            }
            return
        }

        // The confirmed deletion: the cart comes back without the card, and the rows follow it.
        if (event is DeleteCardConfirmationButton) {
            viewModelScope.launch {
                if (repository.viewModel.loadSingle(event.itemId) is SuccessResult) editMode = true
            }
            return
        }

        // Any other event type fails here instead of being ignored.
        throw NoWhenBranchMatchedException()
    }
}
