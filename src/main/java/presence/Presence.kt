package presence

/** The chat SDK's agents' presence, handed to the app and session components by its object graph. */
class Presence
