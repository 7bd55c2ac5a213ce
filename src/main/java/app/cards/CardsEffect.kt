package app.cards

/** Base of the effects the cards sheet handles (its handleEffect takes CardsBaseState). */
abstract class CardsEffect : CardsBaseState()
