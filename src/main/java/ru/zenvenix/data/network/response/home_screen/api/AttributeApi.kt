/*
 * Gson model of one attribute entry, mapping the JSON code, name and value keys to strings.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttributeApi(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String
)
