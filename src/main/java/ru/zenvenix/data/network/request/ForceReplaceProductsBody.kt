/*
 * Request body carrying an amount, a bundle id and a list of ForceReplaceProductBody entries,
 * which may be empty.
 */
package ru.zenvenix.data.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ForceReplaceProductsBody(
    @field:SerializedName("amount")
    val amount: Int,
    @field:SerializedName("bundleId")
    val bundleId: String,
    @field:SerializedName("products")
    val products: List<ForceReplaceProductBody>
)
