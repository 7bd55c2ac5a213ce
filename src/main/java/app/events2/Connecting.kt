/*
 * Event for a connection attempt to a URI, stamped with the wall-clock time when built; equality,
 * hashing and the text form all use the id, the stamp and the URI.
 */
package app.events2

import java.net.URI

class Connecting(
    val connectionId: Long,
    val uri: URI,
) : Event() {
    /**
     * Set at construction, so events with equal ids and URIs made in different milliseconds are
     * unequal.
     */
    val timestamp = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Connecting) return false

        if (connectionId != other.connectionId) return false
        if (timestamp != other.timestamp) return false
        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = connectionId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + uri.hashCode()
        return result
    }

    override fun toString(): String {
        return "Connecting(id=$connectionId, ts=$timestamp, uri=$uri)"
    }
}
