/*
 * One typing agent: id, insight text and millisecond timestamp of its last add.
 */
package app.typing

public data class TypingInfo(
    val agentId: Long,
    val timestamp: Long,
    val insight: String
)
