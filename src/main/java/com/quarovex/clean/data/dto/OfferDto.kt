/*
 * Carries one offer record read from JSON, with its id, code, publish and end timestamps, preview
 * and detail texts and images, and flags for main and deleted.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName
import json.JsonListElement

/**
 * The JSON key title fills the property name, and preview_image_url also accepts an image_url key
 * when reading. The dates are raw Long values, and nothing here fixes their unit.
 */
@JsonListElement(name = "list")
class OfferDto(
    @SerializedName("id") val id: Long,
    @SerializedName("code") val code: String,
    @SerializedName("title") val name: String,
    @SerializedName("date_publish") val datePublish: Long,
    @SerializedName("date_active_string") val dateActiveString: String?,
    @SerializedName("active_days") val activeDays: Int?,
    @SerializedName("preview_descr") val previewDescr: String?,
    @SerializedName(value = "preview_image_url", alternate = ["image_url"]) val previewImageUrl: String?,
    @SerializedName("preview_image_ratio") val previewImageRatio: Double?,
    @SerializedName("detail_descr_under") val detailDescrUnder: String?,
    @SerializedName("detail_image_url") val detailImageUrl: String?,
    @SerializedName("detail_image_ratio") val detailImageRatio: Double?,
    @SerializedName("version") val version: Long,
    @SerializedName("is_main") val isMain: Boolean,
    @SerializedName("date_end_publish") val dateEndPublish: Long?,
    @SerializedName("sort") val sort: Int,
    @SerializedName("is_deleted") val isDeleted: Boolean,
    @SerializedName("advertiser") val advertiser: String?,
    @SerializedName("erid") val erid: String?,
)
