/*
 * Holds one client record that Gson fills from the JSON keys named in SerializedName, and lets a
 * diffing list match rows by id and spot changed content through the bonus fields. subscriptions
 * and note are declared in the body, not the constructor, so the generated equals, hashCode, copy
 * and toString ignore them.
 */
package com.quarovex.clean.data.remote.dto

import diff.DiffItem
import com.google.gson.annotations.SerializedName
import com.quarovex.valueobject.ClientSubscription

data class ClientDto(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("patronymic") val patronymic: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("birth_date") val birthDate: Long?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("phone") val phone: String,
    @SerializedName("card_number") val cardNumber: String?,
    @SerializedName("bonuses") val bonuses: Double?,
    @SerializedName("bonuses_inactive") val bonusesInactive: Double?,
    @SerializedName("bonuses_expire") val bonusesExpire: Int?,
    @SerializedName("bonuses_expire_count") val bonusesExpireCount: Double?
) : DiffItem<ClientDto> {

    var subscriptions: List<ClientSubscription> = listOf()
    var note: String? = null

    /**
     * Drops only the first character of phone, so "71234" becomes "1234", and an empty phone gives
     * an empty string.
     */
    val phoneWithoutPrefix: String
        get() = phone.drop(1)

    /**
     * Identity rests on id alone, so a record whose bonuses changed still counts as the same row.
     */
    override fun areItemsTheSame(other: ClientDto): Boolean =
        id == other.id

    /**
     * Only the four bonus fields are compared, so changes to name, email or note do not count as
     * changed content.
     */
    override fun areContentsTheSame(other: ClientDto): Boolean =
        bonuses == other.bonuses && bonusesInactive == other.bonusesInactive  && bonusesExpire == other.bonusesExpire &&
            bonusesExpireCount == other.bonusesExpireCount

    /**
     * Returns null for every pair, so no partial-change payload is produced.
     */
    override fun getChangePayload(oldItem: ClientDto, newItem: ClientDto): Any? = null

    companion object
}
