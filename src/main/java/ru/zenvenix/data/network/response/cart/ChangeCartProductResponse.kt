/*
 * Holds the cart totals returned after a product change: the product count and amount, both
 * nullable.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChangeCartProductResponse(
    @SerializedName("productsCount")
    val productsCount: Int?,
    @SerializedName("amount")
    val amount: Int?,
)
