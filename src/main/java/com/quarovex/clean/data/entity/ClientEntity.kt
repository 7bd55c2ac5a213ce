/*
 * Describes a client profile for Gson deserialization, binding snake_case JSON keys to camelCase
 * properties; every property except id, phone and wasDateChanging is nullable and holds null when
 * its key is absent or null.
 */
package com.quarovex.clean.data.entity

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two instances with equal fields compare equal, and copy() can change a single
 * field.
 */
data class ClientEntity(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("birth_date") val birthDate: Long?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("phone") val phone: String,
    @SerializedName("card_number") val cardNumber: String?,
    @SerializedName("bonuses") val bonuses: Double?,
    @SerializedName("bonuses_inactive") val bonusesInactive: Double?,
    @SerializedName("bonuses_expire") val bonusesExpire: Int?,
    @SerializedName("bonuses_expire_count") val bonusesExpireCount: Double?,
    @SerializedName("was_date_changing") val wasDateChanging: Boolean,
    @SerializedName("is_electronic_receipt_enable") val isEReceiptEnable: Boolean?,
)
