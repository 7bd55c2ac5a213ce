/*
 * Gson model of a bonus count plus background and text colour strings; each field is nullable.
 */
package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Bonuses(
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("count")
    val count: Double?,
    @SerializedName("textColor")
    val textColor: String?
)
