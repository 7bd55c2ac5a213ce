/*
 * Gson model of one FAQ entry: a title and an HTML text body.
 */
package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FAQResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("textHTML")
    val textHTML: String?
)
