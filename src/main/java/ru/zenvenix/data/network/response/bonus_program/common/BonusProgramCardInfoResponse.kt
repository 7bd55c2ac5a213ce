/*
 * Gson model for a bonus program card: title, HTML description and last-level flag, with level
 * progress read from the JSON key levelUp into levelInfo.
 */
package ru.zenvenix.data.network.response.bonus_program.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BonusProgramCardInfoResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("descriptionHTML") val descriptionHTML: String?,
    @SerializedName("isLastLoyaltyLevel") val isLastLoyaltyLevel: Boolean?,
    @SerializedName("levelUp") val levelInfo: BonusProgramLevelInfoResponse?,
)
