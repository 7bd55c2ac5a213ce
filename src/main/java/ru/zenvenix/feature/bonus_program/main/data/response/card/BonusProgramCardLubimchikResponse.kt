/*
 * Gson fills six nullable strings from one card's JSON, leaving absent keys null.
 */
package ru.zenvenix.feature.bonus_program.main.data.response.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keys differ from property names here: JSON labelText fills text, and title fills
 * textWithCheckMark.
 */
@Keep
data class BonusProgramCardLubimchikResponse(
    @SerializedName("description")
    val description: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("labelColor")
    val labelColor: String?,
    @SerializedName("labelText")
    val text: String?,
    @SerializedName("title")
    val textWithCheckMark: String?,
)
