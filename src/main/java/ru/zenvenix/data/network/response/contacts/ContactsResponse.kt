/*
 * Gson model of contact details: two phone numbers plus telegram and vk values, each a nullable
 * string read from the JSON key named in its annotation.
 */
package ru.zenvenix.data.network.response.contacts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContactsResponse(
    @field:SerializedName("moscowPhoneNumber")
    val moscowPhoneNumber: String?,
    @field:SerializedName("regionPhoneNumbe")
    val regionPhoneNumber: String?,
    @field:SerializedName("telegram")
    val telegram: String?,
    @field:SerializedName("vk")
    val vk: String?,
)
