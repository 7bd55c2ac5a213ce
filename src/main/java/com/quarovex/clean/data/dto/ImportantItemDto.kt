/*
 * Important item read by Gson; every field is nullable, so absent JSON keys stay null.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

data class ImportantItemDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("is_available") val isAvailable: Boolean?,
)
