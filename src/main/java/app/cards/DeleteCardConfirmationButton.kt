/*
 * Action sent once deleting the card itemId is confirmed.
 */
package app.cards

data class DeleteCardConfirmationButton(val itemId: String) : CardItemAction()
