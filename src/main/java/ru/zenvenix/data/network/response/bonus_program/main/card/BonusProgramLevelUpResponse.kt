/*
 * Carries a level-up block made of an icon, a description given as HTML and a progress bar, each
 * nullable and read by Gson from its SerializedName key.
 */
package ru.zenvenix.data.network.response.bonus_program.main.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.feature.bonus_program.response.common.BonusProgramProgressBarResponse

@Keep
data class BonusProgramLevelUpResponse(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("descriptionHTML")
    val descriptionHTML: String?,
    @SerializedName("progressBar")
    val progressBar: BonusProgramProgressBarResponse?,
)
