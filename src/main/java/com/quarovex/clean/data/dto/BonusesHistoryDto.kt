/*
 * Gson-mapped history entry whose JSON timestamp key fills time, alongside description and value.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

data class BonusesHistoryDto(
    @SerializedName("timestamp") val time: Long,
    @SerializedName("description") val description: String,
    @SerializedName("value") val value: Double
)
