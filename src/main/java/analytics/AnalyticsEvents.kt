package analytics

/** The catalogue screen's analytics events, by name (sent through Analytics.logEvent). */
object AnalyticsEvents {
    fun catalogSearch() = "catalog_search"
    fun catalogItems() = "catalog_items"
    fun catalogScan() = "catalog_scan"
    fun confirmCodeEvent() = "confirm_code"
}
