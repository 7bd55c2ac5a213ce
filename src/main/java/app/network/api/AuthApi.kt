/*
 * Declares Retrofit suspend calls that obtain session tokens. Third-party logins post a body and
 * get AuthSuccessResponse, phone login has a send-confirmation call and a confirm call, and a
 * refresh call trades a RefreshTokenBody for new tokens. Each call returns the raw Response, so
 * callers check the status and body themselves.
 */
package app.network.api

import auth.request.PhoneConfirmBody
import auth.request.RefreshTokenBody
import auth.request.SmsSendBody
import auth.request.ThirdPartyAuthBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import ru.zenvenix.data.network.response.auth.AuthSuccessResponse
import ru.zenvenix.data.network.response.auth.RefreshTokenResponse
import ru.zenvenix.data.network.response.auth.SMSAuthResponse
import ru.zenvenix.feature.sber.SberAuthBody
import ru.zenvenix.feature.sber.SberAuthDataResponse

interface AuthApi {

    @POST("mobile/v1/auth/tinkoff")
    suspend fun loginWithTinkoff(
        @Body thirdPartyAuth: ThirdPartyAuthBody,
    ): Response<AuthSuccessResponse>

    @POST("mobile/v1/auth/yandex")
    suspend fun loginWithYandex(
        @Body thirdPartyAuth: ThirdPartyAuthBody,
    ): Response<AuthSuccessResponse>

    @POST("mobile/v1/auth/phone/confirm")
    suspend fun confirmPhone(
        @Body request: PhoneConfirmBody,
    ): Response<AuthSuccessResponse>

    /**
     * The captcha token travels in the X-Captcha-Token header beside the body, so this call needs
     * one every time.
     */
    @POST("mobile/v2/auth/phone/send_confirmation")
    suspend fun sendSmsConfirmation(
        @Header("X-Captcha-Token") captchaToken: String,
        @Body request: SmsSendBody
    ): Response<SMSAuthResponse>

    /**
     * Shares its path with loginWithSber: this GET fetches SberAuthDataResponse, and the POST
     * below submits a SberAuthBody.
     */
    @GET("mobile/v1/auth/sber")
    suspend fun getSberAuthData(): Response<SberAuthDataResponse>

    @POST("mobile/v1/auth/sber")
    suspend fun loginWithSber(
        @Body thirdPartyAuth: SberAuthBody,
    ): Response<AuthSuccessResponse>

    @POST("mobile/v1/auth/refresh")
    suspend fun refreshToken(
        @Body refreshTokenBody: RefreshTokenBody,
    ): Response<RefreshTokenResponse>

}
