/*
 * Gson model of the error body returned when a cart change fails, with a top-level message and
 * code and optional details naming the affected products and whether to ask about a replacement.
 */
package ru.zenvenix.data.network.errors

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.ProductType

/**
 * Keep stops code shrinking from removing or renaming these classes, which Gson reads by
 * reflection.
 */
@Keep
data class ChangeCartErrorResponse(
    @field:SerializedName("details")
    val details: ErrorDetailsResponse?,
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("code")
    val code: String?
) {
    /**
     * Every field here is nullable, so a JSON key the server leaves out is read as null.
     */
    @Keep
    data class ErrorDetailsResponse(
        @field:SerializedName("message")
        val message: String?,
        @field:SerializedName("products")
        val products: List<ErrorProductResponse>?,
        @field:SerializedName("askAboutReplace")
        val askAboutReplace: Boolean?
    )

    @Keep
    data class ErrorProductResponse(
        @field:SerializedName("id")
        val id: String?,
        @field:SerializedName("type")
        val type: ProductType?
    )
}
