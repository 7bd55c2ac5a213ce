/*
 * Holds one consultation record read from JSON by Gson, with SerializedName mapping each wire key
 * onto a property, such as title onto name. In diffs, two records count as the same item when
 * their ids match.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName

import json.JsonListElement as JsonName

import diff.DiffItem

@JsonName(name = "list")
class Consultation(
    @SerializedName("id") val id: Long,
    @SerializedName("code") val code: String,
    @SerializedName("title") val name: String,
    @SerializedName("preview_descr") val previewDescr: String?,
    @SerializedName("detail_descr_under") val detailDescrUnder: String,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("image_ratio") val imageRatio: Double?,
    @SerializedName("is_main") val isMain: Boolean,
    @SerializedName("date_publish") val datePublish: Long,
    @SerializedName("active_days") val activeDays: Int?,
    @SerializedName("sort") val sort: Int,
    @SerializedName("version") val version: Long,
    @SerializedName("is_deleted") val isDeleted: Boolean,
) : DiffItem<Consultation> {

    override fun areItemsTheSame(other: Consultation): Boolean = id == other.id

    /**
     * Returns true for every pair, so once ids match, no field change, such as a new title or
     * version, is reported as changed content.
     */
    override fun areContentsTheSame(other: Consultation): Boolean = true

    override fun getChangePayload(oldItem: Consultation, newItem: Consultation): Any? = null
}
