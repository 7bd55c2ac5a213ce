package analytics

/** The events [Tracker] sends, by name. */
object TrackerEvent {
    fun checkoutConfirm() = "checkout_confirm"
}
