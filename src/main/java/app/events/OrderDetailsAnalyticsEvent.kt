package app.events

/** Order details' analytics event: 0 the cancel dialog opened, 1 the order was cancelled. */
data class OrderDetailsAnalyticsEvent(val kind: Int)
