package analytics

/** The catalogue and profile screens' analytics events, by name (sent through Analytics.logEvent). */
object AnalyticsEvents {
    fun catalogSearch() = "catalog_search"
    fun catalogItems() = "catalog_items"
    fun catalogScan() = "catalog_scan"
    fun confirmCodeEvent() = "confirm_code"
    fun profileExit() = "profile_exit"
    fun profileSaved() = "profile_saved"
    fun registrationFinished() = "registration_finished"
}
