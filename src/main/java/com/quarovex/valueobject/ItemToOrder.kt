/*
 * Pairs an id with a quantity for JSON under the keys "id" and "quantity".
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName

class ItemToOrder(
    @SerializedName("id") var id: Long,
    @SerializedName("quantity") var quantity: Int,
)
