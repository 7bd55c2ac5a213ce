package app.events2

/**
 * Base of the connection events (Connecting, Sent, Received, Ping, ...); each one carries its own
 * id and timestamp.
 */
abstract class Event
