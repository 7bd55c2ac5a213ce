package ru.zenvenix.data.network.response.profile

import androidx.annotation.Keep
import serialization.JsonFieldName

@Keep
data class ProfileResponse(
    @field:JsonFieldName("id") val id: String?,
    @field:JsonFieldName("phone") val phone: String?,
    @field:JsonFieldName("email") val email: String?,
    @field:JsonFieldName("firstName") val firstName: String?,
    @field:JsonFieldName("lastName") val lastName: String?,
    @field:JsonFieldName("middleName") val middleName: String?,
    @field:JsonFieldName("gender") val gender: GenderResponse?,
    @field:JsonFieldName("birthDate") val birthDate: String?,
    @field:JsonFieldName("newsAgreement") val newsAgreement: Boolean?,
    @field:JsonFieldName("eReceipt") val eReceipt: Boolean?,
    @field:JsonFieldName("canChangeBirthDate") val canChangeBirthDate: Boolean?,
    @field:JsonFieldName("registrationDate") val registrationDate: String?,
    @field:JsonFieldName("userInfoCounters") val counters: ProfileCountersResponse?,
    @field:JsonFieldName("loyalty") val loyalty: ProfileLoyaltyResponse?,
    @field:JsonFieldName("infoBanner") val infoBanner: String?,
    @field:JsonFieldName("chevronIconColor") val chevronIconColor: String?,
    @field:JsonFieldName("userReferral") val userReferral: UserReferralResponse?
)
