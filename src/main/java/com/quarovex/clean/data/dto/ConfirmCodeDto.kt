/*
 * Holds a JSON reply with an auth token, a has_profile flag and an optional action string.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Unlike the data classes beside it, it gets no generated equals or copy.
 */
class ConfirmCodeDto(
    @SerializedName("auth_token")
    val authToken: String,
    @SerializedName("has_profile")
    val hasProfile: Boolean,
    @SerializedName("action")
    val action: String?
)
