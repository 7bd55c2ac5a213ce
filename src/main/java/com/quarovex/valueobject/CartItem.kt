/*
 * Item id and quantity; Gson reads the id from either "id" or "item_id".
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName

class CartItem(

        @SerializedName(value = "id", alternate = ["item_id"])
        val id: Long,

        @SerializedName("quantity")
        val quantity: Int
)
