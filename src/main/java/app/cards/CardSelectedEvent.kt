package app.cards

/**
 * Tap on a card row (CardsSheetStringAction kind 0, the sheet's onCardClick). Selects itemId unless edit mode is on.
 */
data class CardSelectedEvent(val itemId: String) : CardItemAction()
