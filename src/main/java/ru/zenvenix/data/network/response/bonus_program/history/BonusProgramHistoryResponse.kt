/*
 * Gson model of one bonus history reply, joining level-up card info, money saved, exchange rate,
 * operations, year filters and pagination; every field is nullable.
 */
package ru.zenvenix.data.network.response.bonus_program.history

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.bonus_program.main.card.BonusProgramLevelUpResponse

/**
 * Property names differ from JSON keys here: "levelUp" fills cardInfo and "years" fills filters,
 * because SerializedName fixes the key.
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
