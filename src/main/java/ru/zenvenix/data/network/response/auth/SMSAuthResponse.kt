package ru.zenvenix.data.network.response.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * expireSeconds is a nullable Int, so callers must handle null before using it.
 */
@Keep
internal data class SMSAuthResponse(
    @SerializedName("expire_seconds")
    val expireSeconds: Int?
)
