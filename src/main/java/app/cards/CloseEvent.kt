package app.cards

/** CardsSheetAction's other kind: leaves edit mode. */
object CloseEvent : CardsBaseState()
