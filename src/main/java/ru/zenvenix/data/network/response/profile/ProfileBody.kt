package ru.zenvenix.data.network.response.profile

import androidx.annotation.Keep
import md.JsonFieldName

/**
 * Every field is non-null, and gender is a plain String rather than a GenderResponse constant.
 */
@Keep
data class ProfileBody(
    @JsonFieldName("birthDate") val birthDate: String,
    @JsonFieldName("email") val email: String,
    @JsonFieldName("gender") val gender: String,
    @JsonFieldName("firstName") val firstName: String,
    @JsonFieldName("lastName") val lastName: String,
    @JsonFieldName("middleName") val middleName: String,
    @JsonFieldName("newsAgreement") val newsAgreement: Boolean,
    @JsonFieldName("eReceipt") val eReceipt: Boolean,
)
