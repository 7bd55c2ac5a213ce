/*
 * Suspend function object that passes a single boolean to one of two store API calls.
 */
package app.checkout3

import ru.zenvenix.data.network.request.UseBonusesRequest
import app.checkout3.StoreRepository

class UseBonusesLambda(
    private val owner: Any,
    private val request: Boolean,
    private val caseIndex: Int,
) : suspend () -> Any? {
    // caseIndex selects which owner type and request this call performs.
    override suspend operator fun invoke(): Any? {
        return when (caseIndex) {
            // Both branches cast owner to StoreRepository, so an owner of another type throws
            // ClassCastException.
            0 -> (owner as StoreRepository).api.writeOffBonuses(UseBonusesRequest(request))
            else -> (owner as StoreRepository).api.getPromotionPopup(request)
        }
    }
}
