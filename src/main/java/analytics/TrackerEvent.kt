package analytics

/** The events [Tracker] sends, by name. */
object TrackerEvent {
    fun checkoutConfirm() = "checkout_confirm"
    fun priceChange() = "price_change"
    fun buy() = "buy"
    fun changeQuantity() = "change_quantity"
    fun remove() = "remove"
    fun filter() = "filter"
    fun click() = "click"
}
