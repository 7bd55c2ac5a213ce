/*
 * Gson model for an advertising block with advertiser and erid strings, either of which may be
 * absent.
 */
package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdvertisingResponse(
    @SerializedName("advertiser")
    val advertiser: String?,
    @SerializedName("erid")
    val erid: String?,
)
