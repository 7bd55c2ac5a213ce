/*
 * Effect asking the user to confirm deleting the card cardId.
 */
package app.cards

data class DeleteCardConfirmation(val cardId: String) : CardsEffect()
