/*
 * Gson-mapped pair of a bonus amount and its expiration time, both nullable.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

data class BonusesExpirationDto(
        @SerializedName("bonuses") val bonuses: Int?,
        @SerializedName("expiration_date") val expirationDate: Long?
)
