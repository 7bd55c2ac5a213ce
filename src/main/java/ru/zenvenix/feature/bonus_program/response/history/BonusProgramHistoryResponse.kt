/*
 * Root payload of the bonus history, nesting level-up card data, saved money, an exchange rate,
 * the operation list, year filters and pagination.
 */
package ru.zenvenix.feature.bonus_program.response.history

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.feature.bonus_program.main.data.response.card.BonusProgramLevelUpResponse

/**
 * Property names differ from their JSON keys ("levelUp" becomes cardInfo, "years" becomes
 * filters), so only the SerializedName strings must match the server.
 */
@Keep
data class BonusProgramHistoryResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("levelUp") val cardInfo: BonusProgramLevelUpResponse?,
    @SerializedName("moneySaved") val moneySaved: Double?,
    @SerializedName("exchangeRate") val exchangeRate: Int?,
    @SerializedName("operations") val operations: List<BonusProgramOperationInfoResponse>?,
    @SerializedName("years") val filters: List<BonusProgramYearFilterResponse>?,
    @SerializedName("pagination") val pagination: BonusProgramHistoryPageResponse?
)
