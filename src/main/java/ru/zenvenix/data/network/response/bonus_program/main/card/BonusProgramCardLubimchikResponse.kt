/*
 * Holds one bonus program card block that Gson parses with every field nullable; the JSON keys
 * labelText and title are read into properties named text and textWithCheckMark.
 */
package ru.zenvenix.data.network.response.bonus_program.main.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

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
