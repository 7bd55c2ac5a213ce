package app.requests

/**
 * Stock of one product in one store: units available now, units by request, units missing and
 * the quantity asked for.
 */
data class StockAvailability(
    val availableCount: Int,
    val request: RequestCountRecord,
    val unavailableCount: Int,
    val quantity: Int
) {
    val expectedCount: Int get() = quantity
}
