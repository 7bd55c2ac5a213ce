package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class ChangeCartProductResponse(
    @JsonFieldName("productsCount")
    val productsCount: Int?,
    @JsonFieldName("amount")
    val amount: Int?,
)
