package app.checkout2

/** Home effect: the toolbar's scan icon opens the scan screen. */
object OpenScanner : Action()
