/*
 * Gson model of a cart line; id is also read from the item_id key.
 */
package com.quarovex.clean.data.entity

import com.google.gson.annotations.SerializedName

class CartItemEntity(
    @SerializedName(value = "id", alternate = ["item_id"])
    val id: Long,
    @SerializedName("quantity")
    val quantity: Int,
)
