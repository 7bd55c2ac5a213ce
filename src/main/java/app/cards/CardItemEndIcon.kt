/*
 * Tap on a card row's end icon, carrying that card's id.
 */
package app.cards

data class CardItemEndIcon(val itemId: String) : CardItemAction()
