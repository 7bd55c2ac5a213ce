/*
 * Wraps each authentication call on AuthApi in CoroutineHelper.safeApiCall and turns the raw
 * response into a NetworkResult through mapResponse, with an error mapper chosen per call. Code
 * request, resend, login and SDK login map errors with contactMapper, while verifyCode and
 * refreshTokens pass an identity lambda, so their errors come back unmapped. Only refreshTokens
 * has a side effect: on success it writes the new token pair into pageRepository. The class keeps
 * no state of its own beyond the injected collaborators, so the methods need no particular call
 * order.
 */
package app.checkout3

import app.auth.model.PageRepository
import app.auth.model.TokenPair
import app.login.sber.SdkAuthResult
import app.network.api.AuthApi
import app.network.mappers.ContactMapper
import app.network2.NetworkResult
import app.network2.SuccessResult
import app.coroutines.CoroutineHelper
import java.util.regex.Pattern
import results.mapResponse

class CheckoutWarehouseSelectionViewModel(private val authApi: AuthApi, private val pageRepository: PageRepository, private val contactMapper: ContactMapper) {

    suspend fun verifyCode(phone: String, code: String): NetworkResult<VerificationData> {
        val response = CoroutineHelper.safeApiCall { authApi.verifyCode(phone, code) }
        return mapResponse(
            result = response,
            errorMapper = { it }
        )
    }

    suspend fun loginWithSdk(data: SdkAuthResult): NetworkResult<LoginResponse> {
        // The five SDK result fields are passed to sdkLogin by position, so their order must match
        // that method's parameters.
        val response = CoroutineHelper.safeApiCall { authApi.sdkLogin(data.phone, data.code, data.name, data.emails, data.birthdate) }
        return mapResponse(
            result = response,
            errorMapper = contactMapper
        )
    }

    suspend fun requestCode(phone: String): NetworkResult<VerificationData> {
        val response = CoroutineHelper.safeApiCall { authApi.requestCode(phone) }
        return mapResponse(
            result = response,
            errorMapper = contactMapper
        )
    }

    suspend fun resendCode(phone: String): NetworkResult<VerificationData> {
        val response = CoroutineHelper.safeApiCall { authApi.resendCode(phone) }
        return mapResponse(
            result = response,
            errorMapper = contactMapper
        )
    }

    suspend fun login(phone: String, code: String): NetworkResult<LoginResponse> {
        val response = CoroutineHelper.safeApiCall { authApi.login(phone, code) }
        return mapResponse(
            result = response,
            errorMapper = contactMapper
        )
    }

    suspend fun refreshTokens(): NetworkResult<TokenPair> {
        val response = CoroutineHelper.safeApiCall { authApi.refreshTokens() }
        val result = mapResponse(
            result = response,
            errorMapper = { it }
        )
        // A non-success result is returned as is without touching pageRepository, and a success is
        // also returned unchanged even when the tokens were not stored.
        if (result is SuccessResult) {
            val tokens = result.data
            val accessToken = tokens?.accessToken
            val refreshToken = tokens?.refreshToken
            // Tokens are stored only when both are present and not blank.
            if (accessToken != null && accessToken.isNotBlank() && refreshToken != null && refreshToken.isNotBlank()) {
                pageRepository.store(accessToken, refreshToken)
            }
        }
        return result
    }

    companion object {
        // Keeps only the digits of the input and prefixes them with '+'.
        fun formatPhone(input: String): String {
            // For example "+7 (900) 123-45-67" becomes "+79001234567", and empty or digit-free
            // input gives just "+".
            return "+${Pattern.compile("\\D").matcher(input).replaceAll("")}"
        }
    }
}
