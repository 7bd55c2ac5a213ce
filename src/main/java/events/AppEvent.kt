package events

/** An app-wide event of program B, by its name. */
data class AppEvent(val name: String) {
    companion object {
        /** A screen's view was destroyed. */
        fun screenDestroyed() = AppEvent("screen_destroyed")
    }
}
