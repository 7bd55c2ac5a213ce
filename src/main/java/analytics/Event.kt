package analytics

/** Program B's named events, logged by their [value] through AppLogger.event. */
enum class Event(val value: String) {
    OPEN_CONSULTATION("open_consultation")
}
