/*
 * Holds the user profile as Gson parses it from JSON, nesting gender, counters, loyalty and
 * referral data as their own response types. Every property is nullable, so a key that is absent
 * or null comes through as null and callers must handle it.
 */
package ru.zenvenix.data.network.response.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The annotations sit on backing fields, which Gson reads by reflection; counters comes from the
 * JSON key userInfoCounters.
 */
@Keep
data class ProfileResponse(
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("phone") val phone: String?,
    @field:SerializedName("email") val email: String?,
    @field:SerializedName("firstName") val firstName: String?,
    @field:SerializedName("lastName") val lastName: String?,
    @field:SerializedName("middleName") val middleName: String?,
    @field:SerializedName("gender") val gender: GenderResponse?,
    @field:SerializedName("birthDate") val birthDate: String?,
    @field:SerializedName("newsAgreement") val newsAgreement: Boolean?,
    @field:SerializedName("eReceipt") val eReceipt: Boolean?,
    @field:SerializedName("canChangeBirthDate") val canChangeBirthDate: Boolean?,
    @field:SerializedName("registrationDate") val registrationDate: String?,
    @field:SerializedName("userInfoCounters") val counters: ProfileCountersResponse?,
    @field:SerializedName("loyalty") val loyalty: ProfileLoyaltyResponse?,
    @field:SerializedName("infoBanner") val infoBanner: String?,
    @field:SerializedName("chevronIconColor") val chevronIconColor: String?,
    @field:SerializedName("userReferral") val userReferral: UserReferralResponse?
)
