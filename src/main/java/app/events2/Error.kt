/*
 * Event wrapping a Throwable with an id and the wall-clock time when built; equality and hashing
 * include the stamp, so two events for the same id and cause made in different milliseconds are
 * unequal.
 */
package app.events2

class Error(
    val eventId: Long,
    val cause: Throwable,
) : Event() {
    val timestamp = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Error) return false

        if (eventId != other.eventId) return false
        if (timestamp != other.timestamp) return false
        if (cause != other.cause) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + cause.hashCode()
        return result
    }

    override fun toString(): String {
        return "Error(id=$eventId, ts=$timestamp, cause=$cause)"
    }
}
