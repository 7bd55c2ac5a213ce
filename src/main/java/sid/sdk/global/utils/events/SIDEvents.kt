package sid.sdk.global.utils.events

/**
 * The events that the SDK posts to the host app; each module's event set (AuthEvents, ELKEvents)
 * implements it.
 */
interface SIDEvents
