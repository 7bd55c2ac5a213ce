package app.typing

import app.countdown.StateLiveData

public interface TypingController {
    /**
     * Emits the current list of typing agents after each change.
     */
    public val state: StateLiveData<TypingState>
    /** Add a typing insight for an agent, auto-expiring after 5 seconds */
    public fun addInsight(agentId: Long, insight: String)
    /** Remove a typing agent */
    public fun removeTyping(agentId: Long)
    /** Clear all typing insights */
    public fun clear()
}
