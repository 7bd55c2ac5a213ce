/*
 * Returns loadTariff's data cast to BonusCardsDomainModel, or null when the result is not a
 * SuccessResult.
 */
package bonuses

import app.network2.SuccessResult

class BonusCardsLoader(
    val repository: BonusesLoader,
) {

    suspend fun load(): BonusCardsDomainModel? {
        val temp = repository.loadTariff() as? SuccessResult<*> ?: return null
        return temp.data as BonusCardsDomainModel?
    }
}
