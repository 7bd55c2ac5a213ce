/*
 * Holds the display fields of a KOPIBALLI card as raw strings: date label, date text, icon, image,
 * label color, text and check-marked text. Each field is null when its key is absent from the
 * JSON.
 */
package ru.zenvenix.data.network.response.bonus_program.main.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BonusProgramCardKopiballaResponse(
    @SerializedName("dateLabelText") val dateLabelText: String?,
    @SerializedName("dateText") val dateText: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("labelColor") val labelColor: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("textWithCheckMark") val textWithCheckMark: String?
)
