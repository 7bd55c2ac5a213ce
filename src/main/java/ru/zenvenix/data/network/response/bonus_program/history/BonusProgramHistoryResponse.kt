package ru.zenvenix.data.network.response.bonus_program.history

import androidx.annotation.Keep
import e9.b_2
import ru.zenvenix.data.network.response.bonus_program.main.card.BonusProgramLevelUpResponse

/**
 * Every field is nullable, so the operations and years lists may be null rather than empty.
 * cardInfo and filters do not match their annotation strings, levelUp and years.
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
