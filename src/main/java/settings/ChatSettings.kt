package settings

/** The chat SDK's chat settings, handed to the chat holder by its object graph. */
class ChatSettings
