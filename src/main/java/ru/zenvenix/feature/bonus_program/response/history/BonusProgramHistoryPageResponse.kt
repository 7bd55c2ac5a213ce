/*
 * Pagination block of the history response, holding a page number and a total, each nullable.
 */
package ru.zenvenix.feature.bonus_program.response.history

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BonusProgramHistoryPageResponse(
    @SerializedName("page") val page: Int?,
    @SerializedName("total") val total: Int?
)
