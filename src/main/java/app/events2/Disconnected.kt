/*
 * Event for a closed connection with a close code and reason text, stamped with the wall-clock
 * time when built; equality and hashing cover all four values, so otherwise equal events differ if
 * made in different milliseconds.
 */
package app.events2

class Disconnected(
    val connectionId: Long,
    val code: Int,
    val reason: String,
) : Event() {
    val timestamp = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Disconnected) return false

        if (connectionId != other.connectionId) return false
        if (timestamp != other.timestamp) return false
        if (code != other.code) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = connectionId.hashCode()
        result = 31 * result + timestamp.hashCode()
        // The Int code is mixed in as is, with no hashCode call.
        result = 31 * result + code
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "Disconnected(id=$connectionId, ts=$timestamp, code=$code, reason=$reason)"
    }
}
