package app.requests

import ru.zenvenix.data.network.response.stores.StockResponse

/**
 * Splits the quantity of a cart product over a store's stock (CheckoutNavigator.stockAvailability):
 * what is there today first, then what comes by request (with its date), the rest is missing.
 * Missing counts are 0; the by-request date is kept raw for dateText too.
 */
class Logger {

    fun getStockAvailability(response: StockResponse, quantity: Int): StockAvailability {
        val availableCount = minOf(quantity, maxOf(response.availableToday ?: 0, 0))
        val uponRequest = response.availableUponRequest
        val requestCount = minOf(quantity - availableCount, maxOf(uponRequest?.count ?: 0, 0))
        val date = uponRequest?.date.orEmpty()
        return StockAvailability(
            availableCount,
            RequestCountRecord(requestCount, date, date),
            quantity - availableCount - requestCount,
            quantity
        )
    }
}
