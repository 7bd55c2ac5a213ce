/*
 * Gson reads one bonus-program card's JSON into these seven nullable strings, and an absent key
 * leaves its field null.
 */
package ru.zenvenix.feature.bonus_program.main.data.response.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops minification from removing the class, and SerializedName ties each JSON key to its
 * property.
 */
@Keep
data class BonusProgramCardKopiballaResponse(
    @SerializedName("dateLabelText")
    val dateLabelText: String?,
    @SerializedName("dateText")
    val dateText: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("labelColor")
    val labelColor: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("textWithCheckMark")
    val textWithCheckMark: String?,
)
