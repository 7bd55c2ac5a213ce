package analytics

/** Names the screen that a program B fragment reports its views under. */
class ScreenTracker(val screenName: String)
