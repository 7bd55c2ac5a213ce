package ru.zenvenix.data.network.errors

import androidx.annotation.Keep
import json.JsonFieldName
import ru.zenvenix.data.network.response.common.ProductType

/**
 * Every field is nullable, so a body with missing keys still parses; callers must handle null
 * details, message and code.
 */
@Keep
data class ChangeCartErrorResponse(
    @field:JsonFieldName("details")
    val details: ErrorDetailsResponse?,
    @field:JsonFieldName("message")
    val message: String?,
    @field:JsonFieldName("code")
    val code: String?
) {
    /**
     * askAboutReplace is Boolean?, so an absent flag reads as null.
     */
    @Keep
    data class ErrorDetailsResponse(
        @field:JsonFieldName("message")
        val message: String?,
        @field:JsonFieldName("products")
        val products: List<ErrorProductResponse>?,
        @field:JsonFieldName("askAboutReplace")
        val askAboutReplace: Boolean?
    )

    @Keep
    data class ErrorProductResponse(
        @field:JsonFieldName("id")
        val id: String?,
        @field:JsonFieldName("type")
        val type: ProductType?
    )
}
