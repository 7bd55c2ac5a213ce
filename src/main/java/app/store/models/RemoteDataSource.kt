package app.store.models

import app.requests.Logger
import app.requests.StockAvailability
import ru.zenvenix.data.network.response.stores.StockResponse

/**
 * The stock of the one product that a single-option store selection (a one-click purchase) asks
 * for, by store and that product's stock there: what each store can give of [quantity] units, kept
 * in [cache] until the screen closes.
 */
class RemoteDataSource(private val logger: Logger) {

    val cache = mutableMapOf<Pair<String, StockResponse>, StockAvailability>()

    var quantity = 1

    fun mapStock(storeId: String, stock: StockResponse): StockAvailability =
        cache.getOrPut(storeId to stock) { logger.getStockAvailability(stock, quantity) }
}
