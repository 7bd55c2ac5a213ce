/*
 * Request body naming a bundle, a product by id and by name, and an amount. All four fields are
 * non-null.
 */
package ru.zenvenix.data.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReplaceBundleBody(
    @field:SerializedName("amount")
    val amount: Int,
    @field:SerializedName("productId")
    val productId: String,
    @field:SerializedName("bundleId")
    val bundleId: String,
    @field:SerializedName("productName")
    val productName: String
)
