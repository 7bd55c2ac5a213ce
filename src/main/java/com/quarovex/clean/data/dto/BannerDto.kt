/*
 * Gson-mapped banner record with sort order, image URL and optional offer code, advertiser and
 * erid, read from snake_case JSON keys.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

class BannerDto(
        @SerializedName("sort") val sort: Int,
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("offer_code") val offerCode: String?,
        @SerializedName("advertiser") val advertiser: String?,
        @SerializedName("erid") val erid: String?
)
