package app.checkout2

/** Home effect: opens the region selection screen. */
object RegionSelection : Action()
