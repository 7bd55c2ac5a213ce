package analytics

/** Logs the views of one screen, by its analytics name. */
class ScreenLogger(val screenName: String)
