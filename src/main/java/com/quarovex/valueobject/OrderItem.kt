/*
 * Holds one order line that Gson reads from JSON, taking the id from either "id" or "item_id", and
 * that passes between Android components as a Parcelable. As a DiffItem it matches two items only
 * by id and gives no change payload.
 */
package com.quarovex.valueobject

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import diff.DiffItem

import kotlinx.parcelize.Parcelize

import json.JsonListElement

@Parcelize
@JsonListElement(name = "items")
data class OrderItem(
    @SerializedName(value = "id", alternate = ["item_id"]) val id: Long,
    @SerializedName("name") val name: String,
    // Может меняться со временем
    @SerializedName("code") var code: String?,
    @SerializedName("uuid") var uuid: String?,
    @SerializedName("price") val price: Double,
    @SerializedName("price_crossed") val priceCrossed: Double?,
    @SerializedName("quantity") val quantity: Double,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("is_gift") val isGift: Boolean,
) : DiffItem<OrderItem>, Parcelable {

    override fun areItemsTheSame(other: OrderItem): Boolean {
        return id == other.id
    }

    /**
     * Always false, so even two equal items count as differing in content.
     */
    override fun areContentsTheSame(other: OrderItem): Boolean {
        return false
    }

    override fun getChangePayload(oldItem: OrderItem, newItem: OrderItem): Any? {
        return null
    }
}
