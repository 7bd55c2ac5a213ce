/*
 * Pong event carrying a reply message with an id and the wall-clock time when built; unlike Ping
 * the message comes from the caller, and equality, hashing and the text form use the id, the stamp
 * and the message.
 */
package app.events2

class Pong(
    val eventId: Long,
    val message: String,
) : Event() {
    val timestamp = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pong) return false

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
        return "Pong(id=$eventId, ts=$timestamp, message=$message)"
    }
}
