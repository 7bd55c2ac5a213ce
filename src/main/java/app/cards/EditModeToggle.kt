package app.cards

/** The sheet's manage button (onManageClick): edit mode on or off. */
object EditModeToggle : CardsBaseState()
