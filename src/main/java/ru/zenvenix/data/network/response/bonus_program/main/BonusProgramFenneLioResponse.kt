/*
 * Holds an icon, an image and an HTML description as nullable strings, filled by Gson from the
 * JSON keys named in the annotations.
 */
package ru.zenvenix.data.network.response.bonus_program.main

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BonusProgramFenneLioResponse(
    @SerializedName("icon") val icon: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("descriptionHTML") val descriptionHTML: String?,
)
