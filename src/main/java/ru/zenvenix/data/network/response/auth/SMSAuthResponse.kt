package ru.zenvenix.data.network.response.auth

import androidx.annotation.Keep
import md.b_2

/**
 * expireSeconds is a nullable Int, so callers must handle null before using it.
 */
@Keep
internal data class SMSAuthResponse(
    @b_2("expire_seconds")
    val expireSeconds: Int?
)
