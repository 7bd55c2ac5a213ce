/*
 * Signs a user in: a code and verifier are traded for a token through TokenRequester, that token
 * goes to AuthApi's login call, and the mapped response is applied before it is returned. A
 * success stores tokens in PageRepository, saves profile data to the session and analytics, and
 * fires a sign-up or login event; failures skip all of this.
 */
package app.auth.model

import analytics.SignUpEvent
import analytics.ecommerce.EventDispatcher
import analytics.galvenor.GalvenorTracker
import app.analytics.AnalyticsReporter
import app.checkout3.TokenRequester
import app.compose.ComposeHost
import app.coroutines.CoroutineHelper
import app.network.api.AuthApi
import app.network.result.mapResponse
import app.network2.ErrorResult
import app.network2.NetworkResult
import app.network2.SuccessResult
import app.session.UserSessionRepository
import auth.AuthSuccessDomainModel
import auth.request.ThirdPartyAuthBody
import logging.AppLogger

class PageLoader(
    private val api: TokenRequester,
    private val logger: ComposeHost,
    private val parser: AuthApi,
    private val repository: PageRepository,
    private val session: UserSessionRepository,
    private val tracker: GalvenorTracker,
) {
    /**
     * The Tinkoff sign-in: Tinkoff's code for its token, then that token for the shop's session.
     * A failed exchange is the result as it came.
     */
    suspend operator fun invoke(code: String, codeVerifier: String): NetworkResult<AuthSuccessDomainModel?> =
        when (val token = api.requestToken(code, codeVerifier)) {
            is SuccessResult -> load(token.data.orEmpty())
            is ErrorResult -> ErrorResult(token.message, token.code, token.requestId, null)
        }

    /**
     * invoke passes the exchanged token here, with a null token replaced by an empty string.
     */
    suspend fun load(phone: String): NetworkResult<AuthSuccessDomainModel?> {
        val request = CoroutineHelper.safeApiCall { parser.loginWithTinkoff(ThirdPartyAuthBody(phone)) }
            .mapResponse<AuthSuccessDomainModel?>(SessionRepository.authMapper)
        // Side effects run before the return, so a caller only sees a success once its tokens and
        // profile are saved; errors come back unchanged.
        handleResult(request)
        return request
    }

    suspend fun fetchContent(
        articleSlug: String,
        advertisingId: String,
    ): String? {
        // Makes the same request as invoke's first step; an error is logged and becomes null, the
        // same value as a success with null data.
        val response = api.requestToken(articleSlug, advertisingId)
        return when (response) {
            is SuccessResult -> response.data
            is ErrorResult -> null.also { AppLogger.error(response.message) }
        }
    }

    private suspend fun handleResult(result: NetworkResult<AuthSuccessDomainModel?>) {
        when (result) {
            is SuccessResult -> handleSuccess(result.data)
            else -> return
        }
    }

    private suspend fun handleSuccess(data: AuthSuccessDomainModel?) {
        // A success with null data stores nothing.
        val authResult = data ?: return
        repository.store(authResult.accessToken, authResult.refreshToken)
        logger.updateProfile(authResult.profile)
        // Without a profile id, the session and analytics user are left as they were; a null phone
        // is saved as an empty string.
        authResult.profile?.id?.let { userId ->
            session.saveUserId(userId)
            session.saveUserPhone(authResult.profile?.phone ?: "")
            AnalyticsReporter.userId = userId
        }
        if (authResult.isNew) {
            tracker.trackRegisterClient()
            EventDispatcher.dispatch(SignUpEvent.INSTANCE)
        } else {
            tracker.trackLogin()
        }
    }
}
