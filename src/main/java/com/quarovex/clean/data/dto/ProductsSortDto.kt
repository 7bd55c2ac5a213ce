/*
 * Describes one sort option read by Gson: its key, display names, a checked flag and an optional
 * direction.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName
import annotation.ReadOnly

/**
 * isChecked is the only var, so a selection can be toggled without copying.
 */
data class ProductsSortDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    @ReadOnly
    val name: String,
    @SerializedName("short_name")
    @ReadOnly
    val shortName: String?,
    @SerializedName("checked")
    @ReadOnly
    var isChecked: Boolean = false,
    @SerializedName("direction")
    @ReadOnly
    val direction: String? = null
)
