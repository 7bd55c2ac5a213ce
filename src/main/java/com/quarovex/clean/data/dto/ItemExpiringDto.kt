/*
 * Expiring-item offer read by Gson; price is the only non-nullable field, while text, bonus
 * accrual, month range and store count may be null.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

class ItemExpiringDto(
	@SerializedName("id") val id: Long?,
	@SerializedName("price") val price: Double,
	@SerializedName("text") val text: String?,
	@SerializedName("bonuses_accrual") val bonusesAccrual: Int?,
	@SerializedName("min_month") val minMonth: Int?,
	@SerializedName("max_month") val maxMonth: Int?,
	@SerializedName("stores_count") val storesCount: Int?,
)
