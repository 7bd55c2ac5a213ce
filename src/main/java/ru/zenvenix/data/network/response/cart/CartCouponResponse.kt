package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import md.b_2

@Keep
data class CartCouponResponse(
    @b_2("label")
    val label: String?,
    @b_2("title")
    val title: String?,
    @b_2("subtitle")
    val subtitle: String?,
)
