package auth.request

import com.google.gson.annotations.SerializedName

/**
 * Body of mobile/v1/auth/refresh.
 */
data class RefreshTokenBody(
    @SerializedName("refresh_token") val refreshToken: String,
)
