package app.checkout3

import app.network.api.TokenApi
import app.net.AppConfig
import app.coroutines.CoroutineHelper
import app.network.result.mapResponse
import app.network2.NetworkResult
import app.network.mappers.AccessTokenMapper
import okio.ByteString.Companion.encodeUtf8

class TokenRequester(
    val client: TokenApi,
    val mapper: AccessTokenMapper
) {
    /**
     * Computed once in init, so a later change to the configured client id is not reflected in
     * this header.
     */
    val authHeader: String

    init {
        // Basic credentials built from the client id used as both user and password
        val clientId = AppConfig.current.tinkoffClientId
        // The same id fills both sides of the colon, e.g. "abc" becomes "abc:abc".
        val credentials = "$clientId:$clientId"
        val encoded = credentials.encodeUtf8().base64()
        authHeader = "Basic $encoded"
    }

    /** Tinkoff's code for its access token (OAuth 2.0 authorization code grant, PKCE verifier). */
    suspend fun requestToken(code: String, codeVerifier: String): NetworkResult<String?> {
        val responseResult = CoroutineHelper.safeApiCall {
            // The redirect is read when the call runs, not when the requester is built.
            client.getTinkoffTokens(authHeader, "authorization_code", AppConfig.current.tinkoffRedirectUrl, code, codeVerifier)
        }
        return responseResult.mapResponse(mapper)
    }
}
