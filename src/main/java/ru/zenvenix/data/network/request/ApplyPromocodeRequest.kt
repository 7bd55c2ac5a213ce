/*
 * Request body carrying one promo code under the JSON key "promocode".
 */
package ru.zenvenix.data.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApplyPromocodeRequest(
    @field:SerializedName("promocode")
    val promocode: String
)
