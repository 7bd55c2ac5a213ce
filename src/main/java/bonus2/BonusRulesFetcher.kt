/*
 * Loads bonuses from the injected loader. The data of a SuccessResult is cast to
 * BonusRulesDomainModel, and any other result gives null.
 */
package bonus2

import app.network2.SuccessResult
import bonuses.BonusesLoader

class BonusRulesFetcher(
    private val source: BonusesLoader
) {
    
    suspend fun fetchRules(): BonusRulesDomainModel? {
        val result = source.loadBonuses()
        
        return when (result) {
            is SuccessResult<*> -> result.data as BonusRulesDomainModel?
            else -> null
        }
    }
}
