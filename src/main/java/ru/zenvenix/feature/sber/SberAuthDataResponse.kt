package ru.zenvenix.feature.sber

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET mobile/v1/auth/sber: the parameters of the Sber login; any may be missing.
 */
data class SberAuthDataResponse(
    @SerializedName("clientId") val clientId: String?,
    @SerializedName("nonce") val nonce: String?,
    @SerializedName("scope") val scope: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("redirectUri") val redirectUri: String?,
)
