package kf

/** The home screen's analytics events, by name (sent through analytics.Analytics.track). */
object TrackerEvent {
    fun categories() = "categories"
    fun order() = "order"
    fun cartClose() = "cart_close"
    fun cart() = "cart"
    fun consultation() = "consultation"
    fun offer() = "offer"
    fun scan() = "scan"
    fun search() = "search"
    fun catalog() = "catalog"
    fun buy() = "buy"
    fun buyOneClick() = "buy_one_click"
    fun changeQuantity() = "change_quantity"
    fun remove() = "remove"
    fun checkout() = "checkout"
    fun orderCheckShown() = "order_check_shown"
}
