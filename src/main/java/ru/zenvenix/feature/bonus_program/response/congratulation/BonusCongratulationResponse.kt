/*
 * Gson maps this bonus congratulation payload from JSON; each field is nullable, so a missing key
 * leaves null.
 */
package ru.zenvenix.feature.bonus_program.response.congratulation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BonusCongratulationResponse (
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val imageUrl: String?
)
