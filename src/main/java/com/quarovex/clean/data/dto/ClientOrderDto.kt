/*
 * Carries a client's contact data for an order under the JSON keys fio, phone and email.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

/**
 * email defaults to null, so Kotlin callers may omit it.
 */
data class ClientOrderDto(
    @SerializedName("fio")
    val fio: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String? = null
)
