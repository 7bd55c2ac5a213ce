package ru.zenvenix.data.network.response.integrity

import androidx.annotation.Keep
import md.b_2

/**
 * Token is nullable, so callers must handle it being absent.
 */
@Keep
data class IntegrityVerifyResponse(
    @b_2("token")
    val token: String?,
)
