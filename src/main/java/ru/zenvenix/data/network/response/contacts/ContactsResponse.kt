package ru.zenvenix.data.network.response.contacts

import androidx.annotation.Keep
import md.b_2

/**
 * Kept from R8 shrinking; any contact field may be null, so callers check each one.
 */
@Keep
data class ContactsResponse(
    @field:b_2("moscowPhoneNumber")
    val moscowPhoneNumber: String?,
    @field:b_2("regionPhoneNumbe")
    val regionPhoneNumber: String?,
    @field:b_2("telegram")
    val telegram: String?,
    @field:b_2("vk")
    val vk: String?,
)
