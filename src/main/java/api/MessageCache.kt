package api

/** The chat SDK's cache of the chat's messages, handed to the session and config refresh by its object graph. */
class MessageCache
