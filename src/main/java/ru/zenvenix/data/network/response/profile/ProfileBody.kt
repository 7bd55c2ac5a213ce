/*
 * Carries the user's profile fields, which Gson maps to camelCase JSON keys; every field is
 * non-null, so each must be supplied.
 */
package ru.zenvenix.data.network.response.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The gender field is a plain String, so nothing here checks it against the GenderResponse codes.
 */
@Keep
data class ProfileBody(
    @SerializedName("birthDate") val birthDate: String,
    @SerializedName("email") val email: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("middleName") val middleName: String,
    @SerializedName("newsAgreement") val newsAgreement: Boolean,
    @SerializedName("eReceipt") val eReceipt: Boolean,
)
