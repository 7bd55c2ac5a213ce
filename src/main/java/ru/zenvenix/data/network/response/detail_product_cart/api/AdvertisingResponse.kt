package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import md.b_2

/**
 * Both fields are nullable, so callers must handle each being absent on its own.
 */
@Keep
data class AdvertisingResponse(
    @b_2("advertiser")
    val advertiser: String?,
    @b_2("erid")
    val erid: String?,
)
