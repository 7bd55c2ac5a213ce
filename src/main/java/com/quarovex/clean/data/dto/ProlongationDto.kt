/*
 * Holds a prolongation flag and, when present, the order expiration date as raw text.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

data class ProlongationDto(
    @SerializedName("state")
    val state: Boolean,
    @SerializedName("orderExpirationDate")
    val orderExpirationDate: String?
)
