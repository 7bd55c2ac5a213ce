package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import ru.zenvenix.domain.product.DeliveryPossibleCodeResponse
import serialization.JsonFieldName

/**
 * The code enum comes from the domain product package, not response.
 */
@Keep
data class DeliveryPossibleResponse(
    @JsonFieldName("code")
    val code: DeliveryPossibleCodeResponse?,
    @JsonFieldName("text")
    val text: String?
)
