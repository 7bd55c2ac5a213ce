/*
 * Gson-parsed bonus congratulation; the JSON key "image" fills imageUrl, and any absent key leaves
 * its field null.
 */
package ru.zenvenix.data.network.response.bonus_program.congratulation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BonusCongratulationResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val imageUrl: String?
)
