package ru.zenvenix.data.network.request

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Carries only productId, with no type or amount, unlike ChangeCartProductBody.
 */
@Keep
data class DeleteCartProductRequest(
    @field:JsonFieldName("productId")
    val productId: String
)
