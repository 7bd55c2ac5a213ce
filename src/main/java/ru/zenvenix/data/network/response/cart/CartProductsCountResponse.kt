/*
 * Carries only the cart's product count, which is null when the field is absent.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CartProductsCountResponse(
    @SerializedName("productsCount")
    val productsCount: Int?
)
