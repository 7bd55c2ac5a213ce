/*
 * Gson reads two nullable strings and a nested progress-bar object from JSON, each null when
 * absent.
 */
package ru.zenvenix.feature.bonus_program.main.data.response.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.feature.bonus_program.response.common.BonusProgramProgressBarResponse

/**
 * Gson builds progressBar from a nested JSON object, not from a string.
 */
@Keep
data class BonusProgramLevelUpResponse(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("descriptionHTML")
    val descriptionHTML: String?,
    @SerializedName("progressBar")
    val progressBar: BonusProgramProgressBarResponse?,
)
