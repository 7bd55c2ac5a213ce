package ru.zenvenix.data.network.response.auth

import androidx.annotation.Keep
import md.b_2

/**
 * Holds only an access token and no refresh token, and that token may be null.
 */
@Keep
internal data class TinkoffTokensResponse(
    @b_2("access_token")
    val accessToken: String?
)
