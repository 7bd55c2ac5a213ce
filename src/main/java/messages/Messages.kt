package messages

/** The chat SDK's messages, handed to the app and session components and the config refresh by its object graph. */
class Messages
