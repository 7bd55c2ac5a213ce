package ru.zenvenix.feature.bonus_program.response.history

import androidx.annotation.Keep
import md.b_2
import ru.zenvenix.feature.bonus_program.main.data.response.card.BonusProgramLevelUpResponse

/**
 * Two properties differ from their keys: "levelUp" is held in cardInfo, "years" in filters. Every
 * field may be null.
 */
@Keep
data class BonusProgramHistoryResponse(
    @b_2("title") val title: String?,
    @b_2("levelUp") val cardInfo: BonusProgramLevelUpResponse?,
    @b_2("moneySaved") val moneySaved: Double?,
    @b_2("exchangeRate") val exchangeRate: Int?,
    @b_2("operations") val operations: List<BonusProgramOperationInfoResponse>?,
    @b_2("years") val filters: List<BonusProgramYearFilterResponse>?,
    @b_2("pagination") val pagination: BonusProgramHistoryPageResponse?
)
