/*
 * Gson model for the JSON body of a cart API error: a top-level message and code, plus optional
 * details listing affected products by id and type and an askAboutReplace flag. All fields are
 * nullable, so a missing JSON key deserializes as null.
 */
package ru.zenvenix.data.network.errors

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.ProductType

@Keep
sealed class ApiErrorBody {

    @Keep
    data class CartErrorBody(
        @SerializedName("details") val details: ErrorDetailsResponse?,
        @SerializedName("message") val message: String?,
        @SerializedName("code") val code: String?,
    ) : ApiErrorBody() {

        @Keep
        data class ErrorDetailsResponse(
            @SerializedName("message") val message: String?,
            @SerializedName("products") val products: List<ErrorProductResponse>?,
            @SerializedName("askAboutReplace") val askAboutReplace: Boolean?,
        )

        @Keep
        data class ErrorProductResponse(
            @SerializedName("id") val id: String?,
            @SerializedName("type") val type: ProductType?,
        )
    }
}
