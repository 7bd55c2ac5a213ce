package app.auth.model

import app.coroutines.CoroutineHelper
import app.login.sber.AuthStateHolder
import app.network.api.AuthApi
import app.network.mappers.GenderMapper
import app.network.mappers.ProfileMapper
import app.network.mappers.ResponseMapper
import app.network.mappers.UserReferralMapper
import app.network.result.mapResponse
import app.network2.NetworkResult
import app.network2.SuccessResult
import app.session.UserSessionRepository
import auth.AuthSuccessDomainModel
import auth.request.PhoneConfirmBody
import auth.request.SmsSendBody
import auth.request.ThirdPartyAuthBody
import kotlinx.coroutines.flow.Flow
import ru.zenvenix.data.network.response.auth.AuthSuccessResponse
import ru.zenvenix.data.network.response.auth.SMSAuthResponse

/**
 * Program A's sign-in data: the phone code (send, confirm), the Yandex token exchange and the
 * Sber ID parameters and redirect results (AuthStateHolder). A successful sign-in stores the
 * tokens (PageRepository) and the phone.
 */
class SessionRepository internal constructor(
    val api: AuthApi,
    internal val authParamsLoader: AuthStateHolder,
    private val pageRepository: PageRepository,
    private val userSessionRepository: UserSessionRepository,
) {
    /** Whether tokens are stored; isNewSid is a fresh Sber ID sign-in (its SDK is not rebuilt: never). */
    class Session(val isAuth: Boolean, val isNewSid: Boolean)

    /** The Sber ID redirect results (AuthActivity sets them). */
    internal val authEvents: Flow<Any?> get() = authParamsLoader.state

    suspend fun getCachedSession(): Session = Session(!userSessionRepository.getAccessToken().isNullOrEmpty(), false)

    /** Signs in with a Yandex token; null when the backend refuses. */
    suspend fun loadSession(token: String): Session? {
        val result = CoroutineHelper.safeApiCall { api.loginWithYandex(ThirdPartyAuthBody(token)) }
            .mapResponse<AuthSuccessDomainModel?>(authMapper)
        val data = (result as? SuccessResult)?.data ?: return null
        store(data, null)
        return Session(true, data.isNew)
    }

    /** Asks the backend to send the code; the data is the seconds until another code may be asked for. */
    suspend fun sendCode(phone: String, captchaToken: String): NetworkResult<Int?> =
        CoroutineHelper.safeApiCall { api.sendSmsConfirmation(captchaToken, SmsSendBody(phone)) }
            .mapResponse(ResponseMapper { (it as SMSAuthResponse).expireSeconds })

    /** Confirms the code; a success stores the session. */
    suspend fun confirm(phone: String, code: String): NetworkResult<AuthSuccessDomainModel?> {
        val result = CoroutineHelper.safeApiCall { api.confirmPhone(PhoneConfirmBody(phone, code)) }
            .mapResponse<AuthSuccessDomainModel?>(authMapper)
        (result as? SuccessResult)?.data?.let { store(it, phone) }
        return result
    }

    private suspend fun store(data: AuthSuccessDomainModel, phone: String?) {
        pageRepository.store(data.accessToken, data.refreshToken)
        userSessionRepository.saveUserPhone(data.profile?.phone ?: phone)
    }

    internal companion object {
        val authMapper = ResponseMapper {
            val body = it as AuthSuccessResponse
            AuthSuccessDomainModel(
                body.accessToken.orEmpty(), body.refreshToken.orEmpty(), body.loyaltyCardCreated == true,
                body.profile?.let { p -> ProfileMapper(GenderMapper(), UserReferralMapper()).mapProfile(p) }, body.isNew == true
            )
        }
    }
}
