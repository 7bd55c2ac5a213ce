package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName
import json.CityAdapter

/**
 * Under Gson, Kotlin constructor defaults are skipped, so an absent checked or direction becomes
 * false or null.
 */
data class ProductsSortDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    @CityAdapter
    val name: String,
    @SerializedName("short_name")
    @CityAdapter
    val shortName: String?,
    @SerializedName("checked")
    @CityAdapter
    var isChecked: Boolean = false,
    @SerializedName("direction")
    @CityAdapter
    val direction: String? = null
)
