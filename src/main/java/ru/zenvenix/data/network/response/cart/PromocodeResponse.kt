package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Id and name are both nullable. Nothing here requires either to be present.
 */
@Keep
data class PromocodeResponse(
    @JsonFieldName("id")
    val id: String?,
    @JsonFieldName("name")
    val name: String?,
)
