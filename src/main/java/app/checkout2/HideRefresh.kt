package app.checkout2

/** Home effect: a reload finished, the pull-to-refresh indicator stops. */
object HideRefresh : Action()
