/*
 * Describes one section of a main screen from JSON, with a sort value, an optional title, a type
 * string and optional lists of banners, items, offers or consultations. The companion constants
 * repeat the names of those four list keys.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName
import json.JsonListElement as JsonName

@Suppress("unused")
@JsonName(name = "list")
class MainScreen(
    @SerializedName("sort") val sort: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String,
    @SerializedName("banners") val banners: List<Banner>? = null,
    @SerializedName("items") val items: List<Item>?,
    @SerializedName("offers") val offers: List<Offer>? = null,
    @SerializedName("consultations") val consultations: List<Consultation>? = null,
) {
    companion object {
        const val BANNERS = "banners"
        const val ITEMS = "items"
        const val OFFERS = "offers"
        const val CONSULTATIONS = "consultations"
    }
}
