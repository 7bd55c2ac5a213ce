/*
 * Gson-mapped bonus card whose fields are all nullable, so any missing key yields null.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key receipt fills isEReceiptEnable, while expirations, level and important item map to
 * their own DTOs.
 */
data class BonusCardDto(
        @SerializedName("number") val number: String?,
        @SerializedName("bonuses") val bonuses: Double?,
        @SerializedName("receipt") val isEReceiptEnable: Boolean?,
        @SerializedName("bonuses_expirations") val bonusesExpirations: List<BonusesExpirationDto>?,
        @SerializedName("level") val level: LevelDto?,
        @SerializedName("important_item") val importantItem: ImportantItemDto?,
        @SerializedName("status") val status: String?
)
