/*
 * Nullable client profile fields: birth date as a Long, phone, gender, email and names.
 */
package com.quarovex.clean.domain.models

data class ClientExternalData(
    val birthDate: Long?,
    val phone: String?,
    val gender: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?
)
