package ok

/** The buy-now (one-click) screen's log events, by name (written through analytics.AppLogger.log). */
object Event {
    fun oneClickMap() = "one_click_map"
    fun oneClickList() = "one_click_list"
    fun oneClickOrder() = "one_click_order"
}
