package app.cards

/** Base of the taps on a card row that CardsViewModel.handleEvent takes. */
abstract class CardItemAction : CardsBaseState()
