/*
 * Event naming a configuration URL to load, with an id and the wall-clock time taken at
 * construction; equality, hashing and the text form use all three, so the stamp alone can make two
 * such events unequal.
 */
package app.events2

class LoadConfig(
    val eventId: Long,
    val url: String,
) : Event() {
    val timestamp = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadConfig) return false

        if (eventId != other.eventId) return false
        if (timestamp != other.timestamp) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoadConfig(id=$eventId, ts=$timestamp, url=$url)"
    }
}
