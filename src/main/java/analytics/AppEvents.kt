package analytics

/** Names of program B's app events, as AppLogger.logEvent writes them. */
object AppEvents {
    fun orderOpened() = "order_opened"
    fun productShown() = "product_shown"
    fun barcodeScanned() = "barcode_scanned"
}
