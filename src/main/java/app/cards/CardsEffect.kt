package app.cards

import app.sheet.ViewEffect

/** Base of the effects the cards sheet handles. */
abstract class CardsEffect : ViewEffect()
