package ru.zenvenix.data.network.response.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Holds only an access token and no refresh token, and that token may be null.
 */
@Keep
internal data class TinkoffTokensResponse(
    @SerializedName("access_token")
    val accessToken: String?
)
