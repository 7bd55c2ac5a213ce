/*
 * Describes the level block of a Kopiballa promo, read from its "levelUp" JSON object: an icon,
 * text, colors and a progress bar.
 */
package ru.zenvenix.data.network.response.promo.kopiballa

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import ru.zenvenix.feature.bonus_program.response.common.BonusProgramProgressBarResponse

@Keep
data class KopiballaLevel(
    @field:SerializedName("backgroundColor") val backgroundColor: String,
    @field:SerializedName("icon") val icon: String,
    @field:SerializedName("progressBar") val progressBar: BonusProgramProgressBarResponse,
    @field:SerializedName("text") val text: String,
    @field:SerializedName("textColor") val textColor: String
)
