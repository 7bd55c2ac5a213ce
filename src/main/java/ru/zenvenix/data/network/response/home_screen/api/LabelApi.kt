/*
 * Describes a product label as Gson parses it: code, display name, background and text colors as
 * strings, and an integer priority.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LabelApi(
    @SerializedName("code")
    val code: String,
    @SerializedName("colorBackground")
    val colorBackground: String,
    @SerializedName("colorText")
    val colorText: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("priority")
    val priority: Int,
)
