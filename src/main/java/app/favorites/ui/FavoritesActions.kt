package app.favorites.ui

/** Sent on each start of the favourites screen: the list loads again from its first page. */
object FavoritesLoad : FavoritesStateHolder()

/** Sent by pull-to-refresh. */
object FavoritesRefresh : FavoritesStateHolder()

/** Sent when the list nears its end (FavoritesScrollListener). */
object LoadNextPage : FavoritesStateHolder()

/** Sent by the empty list's shop button. */
object ResetAction : FavoritesStateHolder()

/** Ends the pull-to-refresh spinner. */
object FavoritesRefreshed : FavoritesBaseState()

/** Leaves favourites for the shop (the router's onCancel). */
object ErrorEvent : FavoritesBaseState()
