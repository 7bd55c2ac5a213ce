/*
 * Fetches the bonus offer through BonusesLoader and caches each successful result.
 */
package bonus.offer

import app.network2.SuccessResult
import bonuses.BonusesLoader

class BonusOfferLoader(val service: BonusesLoader) {
    var result: AddressGroup? = null

    // Keeps the last successfully loaded offer in [result].
    suspend fun loadBonusOffer(): AddressGroup? {
        return when (val res = service.loadLimits()) {
            is SuccessResult -> {
                (res.data as AddressGroup).also { result = it }
            }

            else -> {
                // Any non-success result leaves the last cached offer untouched.
                null
            }
        }
    }
}
