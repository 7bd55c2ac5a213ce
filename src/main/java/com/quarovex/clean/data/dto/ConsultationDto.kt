/*
 * Holds one consultation entry read from JSON by Gson, where the property name is filled from the
 * key title.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName
import json.JsonListElement

/**
 * The class is tagged with JsonListElement under the name list; id, code, name, isMain,
 * datePublish, sort, version and isDeleted are non-null, while the descriptions, image fields and
 * activeDays are nullable.
 */
@JsonListElement(name = "list")
class ConsultationDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("code")
    val code: String,
    @SerializedName("title")
    val name: String,
    @SerializedName("preview_descr")
    val previewDescr: String?,
    @SerializedName("detail_descr_under")
    val detailDescrUnder: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("image_ratio")
    val imageRatio: Double?,
    @SerializedName("is_main")
    val isMain: Boolean,
    @SerializedName("date_publish")
    val datePublish: Long,
    @SerializedName("active_days")
    val activeDays: Int?,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("version")
    val version: Long,
    @SerializedName("is_deleted")
    val isDeleted: Boolean
)
