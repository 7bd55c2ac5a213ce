package app.checkout2

/** Home effect: opens the favorites. */
object FavoritesEffect : Action()
