package app.cards

/**
 * The sheet's save button (CardsSheetAction kind 0, the sheet's onSaveClick): the selected card becomes the cart's
 * payment card.
 */
object AddCardEvent : CardsBaseState()
