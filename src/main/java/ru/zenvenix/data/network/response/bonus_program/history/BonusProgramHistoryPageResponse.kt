/*
 * Bonus history pagination as parsed by Gson; page and total stay null when absent.
 */
package ru.zenvenix.data.network.response.bonus_program.history

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BonusProgramHistoryPageResponse(
    @SerializedName("page") val page: Int?,
    @SerializedName("total") val total: Int?
)
