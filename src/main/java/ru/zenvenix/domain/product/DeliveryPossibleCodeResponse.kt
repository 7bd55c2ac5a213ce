package ru.zenvenix.domain.product

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
enum class DeliveryPossibleCodeResponse(val value: String) {
    @JsonFieldName("POSSIBLE")
    POSSIBLE("POSSIBLE"),

    /**
     * The NOT_POSSIBLE constant is read and written as "IMPOSSIBLE".
     */
    @JsonFieldName("IMPOSSIBLE")
    NOT_POSSIBLE("IMPOSSIBLE"),
}
