package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO доступности товара.
 */
class ProductAvailabilityDto(
    @SerializedName("text") val text: String,
    @SerializedName("color") val color: String,
)
