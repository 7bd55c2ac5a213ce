/*
 * Declares one POST to auth/token that sends an Authorization header and the grant_type,
 * redirect_uri, code and code_verifier fields, and returns TinkoffTokensResponse.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import ru.zenvenix.data.network.response.auth.TinkoffTokensResponse

interface TokenApi {

    /**
     * With FormUrlEncoded, Retrofit sends the Field values as an application/x-www-form-urlencoded
     * body.
     */
    @FormUrlEncoded
    @POST("auth/token")
    suspend fun getTinkoffTokens(
        @Header("Authorization") authorization: String,
        @Field("grant_type") grantType: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("code") code: String,
        @Field("code_verifier") codeVerifier: String,
    ): Response<TinkoffTokensResponse>
}
