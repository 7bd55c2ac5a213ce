/*
 * Describes one main screen block read from JSON: its sort position, optional title and type
 * string, and whichever of its banner, product, offer or consultation lists it carries.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName
import json.JsonListElement

@JsonListElement(name = "list")
class MainScreenDto(
    @SerializedName("sort") val sort: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String,
    @SerializedName("banners") val banners: List<BannerDto>?=  null,
    @SerializedName("items") val items: List<ProductDto>?,
    @SerializedName("offers") val offers: List<OfferDto>?= null,
    @SerializedName("consultations") val consultations:List<ConsultationDto>? = null,
)
