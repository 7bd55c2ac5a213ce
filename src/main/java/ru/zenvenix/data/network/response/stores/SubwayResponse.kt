/*
 * Gson parses subway station data; the JSON key "title" fills the property name.
 */
package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubwayResponse(
    @SerializedName("title")
    val name: String?,
    @SerializedName("lineColor")
    val lineColor: String?
)
