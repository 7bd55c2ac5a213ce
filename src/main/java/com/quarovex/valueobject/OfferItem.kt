/*
 * Gson record linking an offer id to an item id.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName
import json.JsonListElement

@JsonListElement(name = "offers_items")
class OfferItem(
    @SerializedName(value = "offer_id")
    val offerId: Long,
    @SerializedName(value = "item_id")
    val itemId: Long
)
