package session

/** The chat SDK's client session, handed to the app components by its object graph. */
class Session
