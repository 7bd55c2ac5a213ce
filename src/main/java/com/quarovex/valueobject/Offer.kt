/*
 * Holds one offer as Gson reads it from JSON and lets a diffing list compare offers. Two offers
 * are the same item when their ids match. Their content counts as equal whenever their versions
 * match, so edits made under an unchanged version are not seen as changes, and no change payload
 * is produced.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName
import json.JsonListElement as JsonName
import diff.DiffItem

/**
 * The preview image may arrive under either preview_image_url or image_url, because Gson accepts
 * the alternate key for the same field.
 */
@JsonName(name = "list")
class Offer(
        @field:SerializedName("id")
        val id: Long,
        @field:SerializedName("code")
        val code: String,
        @field:SerializedName("title")
        val name: String,
        @field:SerializedName("date_publish")
        val datePublish: Long,
        @field:SerializedName("date_active_string")
        val dateActiveString: String?,
        @field:SerializedName("active_days")
        val activeDays: Int?,
        @field:SerializedName("preview_descr")
        val previewDescr: String?,
        @field:SerializedName(value = "preview_image_url", alternate = ["image_url"])
        val previewImageUrl: String?,
        @field:SerializedName("preview_image_ratio")
        val previewImageRatio: Double?,
        @field:SerializedName("detail_descr_under")
        val detailDescrUnder: String?,
        @field:SerializedName("detail_image_url")
        val detailImageUrl: String?,
        @field:SerializedName("detail_image_ratio")
        val detailImageRatio: Double?,
        @field:SerializedName("version")
        val version: Long,
        @field:SerializedName("is_main")
        val isMain: Boolean,
        @field:SerializedName("date_end_publish")
        val dateEndPublish: Long?,
        @field:SerializedName("sort")
        val sort: Int,
        @field:SerializedName("is_deleted")
        val isDeleted: Boolean
) : DiffItem<Offer> {

    /**
     * Unlike the constructor fields, items is mutable and has no SerializedName, so it can be
     * reassigned after the offer is built; it starts as an empty list.
     */
    var items: List<Long> = emptyList()

    override fun areItemsTheSame(other: Offer): Boolean {
        // Identity rests on the id alone; all other fields, version included, play no part here.
        return id == other.id
    }

    override fun areContentsTheSame(other: Offer): Boolean {
        // A changed version counts as changed content.
        return version == other.version
    }

    override fun getChangePayload(oldItem: Offer, newItem: Offer): Any? {
        // Null means a changed offer carries no partial-update payload.
        return null
    }
}
