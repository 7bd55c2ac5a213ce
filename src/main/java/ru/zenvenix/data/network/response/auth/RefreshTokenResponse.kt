package ru.zenvenix.data.network.response.auth

import androidx.annotation.Keep
import md.b_2

/**
 * Either token may be null, so callers must check each one separately.
 */
@Keep
internal data class RefreshTokenResponse(
    @b_2("access_token")
    val accessToken: String?,

    @b_2("refresh_token")
    val refreshToken: String?
)
