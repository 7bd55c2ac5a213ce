package messages

/** The state of [MessageStore]: the ids (contexts) of the client's messages known to be delivered. */
data class MessageState(val delivered: Set<String> = emptySet())
