package app.checkout2

/** Home effect: opens the Jivo chat. */
object ShowAuth : Action()
