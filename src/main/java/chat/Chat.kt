package chat

/**
 * The chat SDK's chat: its [state] (how far the message history is loaded) and whether the
 * server holds older history than that ([hasMoreHistory]).
 */
class Chat {
    var state = State()
    var hasMoreHistory = false

    /** [historyId]: the id of the oldest history message the chat holds (0 before any is loaded). */
    data class State(val historyId: Long = 0)
}
