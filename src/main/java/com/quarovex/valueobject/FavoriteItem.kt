/*
 * Marks an item as a favorite or as removed, with an optional version. The price is declared
 * outside the constructor, so it has no part in data-class equality, hashing, copy or toString.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName
import annotation.ReadOnly
import json.JsonListElement

@JsonListElement(name = "list")
data class FavoriteItem(
        
        @SerializedName("item_id")
        val itemId: Long,
        
        @SerializedName("version")
        @ReadOnly
        val version: Long? = null,
        
        @SerializedName("is_deleted")
        var isDeleted: Boolean
        
) {
    var price: Double? = null
}
