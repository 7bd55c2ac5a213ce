/*
 * Ping event holding only an id and a construction-time stamp; since its message is fixed, two
 * pings differ in equality only by id and stamp.
 */
package app.events2

class Ping(val eventId: Long) : Event() {
    val timestamp = System.currentTimeMillis()
    /**
     * Every instance holds the same text, so this field never changes the result of comparing two
     * pings.
     */
    val message = " "

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ping) return false

        if (eventId != other.eventId) return false
        if (timestamp != other.timestamp) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "Ping(id=$eventId, ts=$timestamp, message=$message)"
    }
}
