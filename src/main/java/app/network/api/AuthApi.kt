package app.network.api

import auth.request.PhoneConfirmBody
import auth.request.RefreshTokenBody
import auth.request.SmsSendBody
import auth.request.ThirdPartyAuthBody
import hs.q0_2
import http.annotations.a_2
import http.annotations.f_2
import http.annotations.i_2
import http.annotations.o_2
import ru.zenvenix.data.network.response.auth.AuthSuccessResponse
import ru.zenvenix.data.network.response.auth.RefreshTokenResponse
import ru.zenvenix.data.network.response.auth.SMSAuthResponse
import ru.zenvenix.feature.sber.SberAuthBody
import ru.zenvenix.feature.sber.SberAuthDataResponse

/**
 * Each third-party login posts its body and returns AuthSuccessResponse, like the phone
 * confirmation.
 */
interface AuthApi {

    @o_2("mobile/v1/auth/tinkoff")
    suspend fun loginWithTinkoff(
        @a_2 thirdPartyAuth: ThirdPartyAuthBody,
    ): q0_2<AuthSuccessResponse>

    @o_2("mobile/v1/auth/yandex")
    suspend fun loginWithYandex(
        @a_2 thirdPartyAuth: ThirdPartyAuthBody,
    ): q0_2<AuthSuccessResponse>

    @o_2("mobile/v1/auth/phone/confirm")
    suspend fun confirmPhone(
        @a_2 request: PhoneConfirmBody,
    ): q0_2<AuthSuccessResponse>

    /**
     * This is a v2 endpoint and needs a captcha token in the X-Captcha-Token header next to the
     * body.
     */
    @o_2("mobile/v2/auth/phone/send_confirmation")
    suspend fun sendSmsConfirmation(
        @i_2("X-Captcha-Token") captchaToken: String,
        @a_2 request: SmsSendBody
    ): q0_2<SMSAuthResponse>

    /**
     * Shares its path with loginWithSber; only the annotation and the body differ.
     */
    @f_2("mobile/v1/auth/sber")
    suspend fun getSberAuthData(): q0_2<SberAuthDataResponse>

    @o_2("mobile/v1/auth/sber")
    suspend fun loginWithSber(
        @a_2 thirdPartyAuth: SberAuthBody,
    ): q0_2<AuthSuccessResponse>

    /**
     * Returns RefreshTokenResponse rather than AuthSuccessResponse.
     */
    @o_2("mobile/v1/auth/refresh")
    suspend fun refreshToken(
        @a_2 refreshTokenBody: RefreshTokenBody,
    ): q0_2<RefreshTokenResponse>

}
