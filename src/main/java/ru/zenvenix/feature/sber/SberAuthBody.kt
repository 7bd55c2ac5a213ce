package ru.zenvenix.feature.sber

import com.google.gson.annotations.SerializedName

/**
 * Body of POST mobile/v1/auth/sber: the code and state from the Sber redirect and the verifier of
 * the PKCE challenge that started the login.
 */
data class SberAuthBody(
    @SerializedName("code") val code: String,
    @SerializedName("state") val state: String,
    @SerializedName("codeVerifier") val codeVerifier: String,
)
