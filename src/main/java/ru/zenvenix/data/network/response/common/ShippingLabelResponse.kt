/*
 * Holds a shipping label's text, icon kind and colour strings as Gson parses them.
 */
package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key iconType fills the property named type.
 */
@Keep
data class ShippingLabelResponse(
    @SerializedName("text") val text: String?,
    @SerializedName("iconType") val type: ShippingLabelIconType?,
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("textColor") val textColor: String?
)
