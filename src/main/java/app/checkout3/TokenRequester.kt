package app.checkout3

import app.network.api.TokenApi
import app.net.AppConfig
import dispatch.CoroutineHelper
import mapping.toResult
import app.network.mappers.AccessTokenMapper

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
        val encoded = ao.j(credentials.toByteArray(ym.a_2.d)).a()
        authHeader = "Basic $encoded"
    }

    suspend fun requestToken(scope: String, grantType: String): Any? {
        val responseResult = CoroutineHelper.runRequest {
            client.getToken(authHeader, scope, grantType)
        }
        return responseResult.toResult(mapper)
    }
}
