/*
 * Tracks a favorite store entry with its deletion state, optional version, local sync flag and
 * code.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName
import json.JsonListElement

@JsonListElement(name = "list")
data class FavoriteStore(
        
        @SerializedName("store_id")
        var storeId: Long = 0,
        
        @SerializedName("version")
        var version: Long? = null,
        
        @SerializedName("is_deleted")
        var isDeleted: Boolean = false,
        
        var isSynced: Boolean = false,
        var code: String = ""
        
) {
    /**
     * Maps a favorite flag onto deletion, with no version and not synced; storeId 5, code "A" and
     * isFavorite true give isDeleted false.
     */
    constructor(storeId: Long, code: String, isFavorite: Boolean) : this(
            storeId,
            null,
            !isFavorite,
            false,
            code
    )
}
