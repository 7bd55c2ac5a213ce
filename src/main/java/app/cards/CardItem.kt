package app.cards

/**
 * Tap on a card row. Selects itemId unless edit mode is on.
 */
data class CardItem(val itemId: String) : CardItemAction()
