package ru.zenvenix.data.network.response.payment

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Each constant's JsonFieldName and value hold the same string as its name.
 */
@Keep
enum class PaymentTypeResponse(val value: String) {
    @JsonFieldName("UPON_RECEIPT")
    UPON_RECEIPT("UPON_RECEIPT"),

    @JsonFieldName("ONLINE")
    ONLINE("ONLINE");

}
