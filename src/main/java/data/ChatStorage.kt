package data

/** The chat SDK's chat storage, handed to the message store ([chat.core.ChatService]) by its object graph. */
class ChatStorage
