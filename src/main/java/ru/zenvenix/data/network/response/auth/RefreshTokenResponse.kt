package ru.zenvenix.data.network.response.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Either token may be null, so callers must check each one separately.
 */
@Keep
internal data class RefreshTokenResponse(
    @SerializedName("access_token")
    val accessToken: String?,

    @SerializedName("refresh_token")
    val refreshToken: String?
)
