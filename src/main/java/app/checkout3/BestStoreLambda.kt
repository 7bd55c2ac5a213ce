/*
 * Asks the service held by the repository for the best store near the latitude and longitude given
 * at construction.
 */
package app.checkout3

import ru.zenvenix.data.network.request.stores.BestBody
import ru.zenvenix.data.network.request.stores.PointBody

class BestStoreLambda(
    private val owner: OrdersRepository,
    private val latitude: Double,
    private val longitude: Double,
) {
    suspend operator fun invoke() = owner.service.getBestStore(BestBody(PointBody(latitude, longitude)))
}
