package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Every field is nullable, including id. Callers must handle a missing identifier.
 */
@Keep
data class PickupPointResponse(
    @JsonFieldName("id")
    val id: String?,
    @JsonFieldName("address")
    val address: String?,
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("partnerIcon")
    val partnerIcon: String?,
)
