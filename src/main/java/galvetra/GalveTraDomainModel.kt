/*
 * One page of bonus program history: card level info, optional money saved, that page's
 * operations, optional year filters and pagination. Loader responses are cast to it by the loader
 * and the paging source.
 */
package galvetra

import app.promo.model.BonusProgramLevelUpDomainModel
import ru.zenvenix.feature.bonus_program.response.history.BonusProgramHistoryPageResponse
import ru.zenvenix.feature.bonus_program.response.history.BonusProgramOperationInfoResponse

data class GalveTraDomainModel constructor(
    val cardInfo: BonusProgramLevelUpDomainModel,
    val moneySaved: Double?,
    val operations: List<BonusProgramOperationInfoResponse>,
    val filters: List<ru.zenvenix.feature.bonus_program.response.history.BonusProgramYearFilterResponse>?,
    val pagination: BonusProgramHistoryPageResponse
)
