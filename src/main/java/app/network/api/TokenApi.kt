package app.network.api

import hs.q0_2
import http.annotations.c_2
import http.annotations.e_2
import http.annotations.i_2
import http.annotations.o_2
import ru.zenvenix.data.network.response.auth.TinkoffTokensResponse

/**
 * Not part of MobileApi; its path lacks the mobile/ prefix.
 */
interface TokenApi {

    /**
     * OAuth 2.0 authorization-code fields; code_verifier must match the challenge that started the
     * login.
     */
    @e_2
    @o_2("auth/token")
    suspend fun getTinkoffTokens(
        @i_2("Authorization") authorization: String,
        @c_2("grant_type") grantType: String,
        @c_2("redirect_uri") redirectUri: String,
        @c_2("code") code: String,
        @c_2("code_verifier") codeVerifier: String,
    ): q0_2<TinkoffTokensResponse>
}
