/*
 * Holds a client profile that Gson reads from JSON, with each property filled from the key in its
 * @SerializedName, so birth_date fills birthDate.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id, phone and wasDateChanging are non-null in Kotlin, and every other property is nullable,
 * so readers must handle absent values; isEReceiptEnable is filled from the key receipt.
 */
data class ClientDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("patronymic")
    val patronymic: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("birth_date")
    val birthDate: Long?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("card_number")
    val cardNumber: String?,
    @SerializedName("bonuses")
    val bonuses: Double?,
    @SerializedName("bonuses_inactive")
    val bonusesInactive: Double?,
    @SerializedName("bonuses_expire")
    val bonusesExpire: Int?,
    @SerializedName("bonuses_expire_count")
    val bonusesExpireCount: Double?,
    @SerializedName("was_date_changing")
    val wasDateChanging: Boolean,
    @SerializedName("receipt")
    val isEReceiptEnable: Boolean?
)
