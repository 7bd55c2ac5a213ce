/*
 * Pairs a work id with a numeric state code, compares and hashes by both fields, and prints the
 * code's name.
 */
package app.work

import workstate.StateCodes

class IdAndState {
    lateinit var workId: String

    // Work state as a numeric code, 1 (ENQUEUED) to 6 (CANCELLED).
    var state: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdAndState) return false
        return workId == other.workId && state == other.state
    }

    override fun hashCode(): Int {
        // Equal objects share id and state, so they hash alike, and workId must be set first or
        // this and equals throw.
        return workId.hashCode() * 31 + StateCodes.hashOf(state)
    }

    override fun toString(): String {
        // A code outside 1 to 6, including the default 0, prints as state=null.
        val state = when (state) {
            1 -> "ENQUEUED"
            2 -> "RUNNING"
            3 -> "SUCCEEDED"
            4 -> "FAILED"
            5 -> "BLOCKED"
            6 -> "CANCELLED"
            else -> null
        }
        return "IdAndState(id=$workId, state=$state)"
    }
}
