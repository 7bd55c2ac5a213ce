package app.checkout2

/** Home effect: opens the product collection (a collection's "show all") with the given id. */
data class Open(val productId: String) : Action()
