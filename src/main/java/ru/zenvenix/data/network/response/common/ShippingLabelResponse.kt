package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import md.JsonFieldName

/**
 * Property type reads JSON key iconType; the colours stay raw strings, unparsed here.
 */
@Keep
data class ShippingLabelResponse(
    @JsonFieldName("text") val text: String?,
    @JsonFieldName("iconType") val type: ShippingLabelIconType?,
    @JsonFieldName("backgroundColor") val backgroundColor: String?,
    @JsonFieldName("textColor") val textColor: String?
)
