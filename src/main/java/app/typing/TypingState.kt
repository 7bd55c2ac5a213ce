/*
 * Published typing state: the current agents, empty by default.
 */
package app.typing

public data class TypingState(
    val agents: List<TypingInfo> = emptyList()
)
