/*
 * Holds client fields read from JSON, all of them nullable, where firstName is filled from the key
 * name and lastName from last_name.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

data class ClientExternalDataDto(
    @SerializedName("birth_date")
    val birthDate: Long?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
)
