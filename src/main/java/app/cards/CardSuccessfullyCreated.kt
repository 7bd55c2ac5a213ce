package app.cards

/** The card choice is saved: the sheet closes. */
object CardSuccessfullyCreated : CardsEffect()
