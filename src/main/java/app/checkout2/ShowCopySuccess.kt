package app.checkout2

/** Home effect: MainActivity shows its "copied" message. */
object ShowCopySuccess : Action()
