package logging

/** One named screen event for [EventLogger]. */
class LogEvent(val name: String) {
    companion object {
        fun basketExit() = LogEvent("basket_exit")
    }
}
