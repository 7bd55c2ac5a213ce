/*
 * Holds the card image string for the BONUS_CARD variant; a missing key leaves it null.
 */
package ru.zenvenix.data.network.response.bonus_program.main.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BonusProgramCardDefaultResponse(
    @SerializedName("image") val image: String?,
)
