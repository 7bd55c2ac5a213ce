package analytics

/**
 * An analytics event: what the dispatcher sends, and to which channels, follows from the event
 * types it also implements.
 */
interface AnalyticsEvent
