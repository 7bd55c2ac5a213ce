package app.checkout2

/** Home effect: opens the important-information sheet. */
object ImportantInfoEffect : Action()
