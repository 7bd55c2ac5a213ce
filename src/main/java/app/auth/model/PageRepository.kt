/*
 * Exposes the session's secure storage as flows of the access token, the refresh token and whether
 * a non-empty access token exists, and writes or clears tokens through UserSessionRepository.
 */
package app.auth.model

import app.analytics.AnalyticsReporter
import app.session.UserSessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class PageRepository(private val gateway: UserSessionRepository) {

    /**
     * The first distinctUntilChanged drops repeats of one token; the second drops a change from
     * token "a" to "b", since both map to true.
     */
    val titleFlow: Flow<Boolean> = gateway.secureStorage.observeData()
        .map { it[UserSessionRepository.accessTokenKey] }
        .distinctUntilChanged()
        .map { !it.isNullOrEmpty() }
        .distinctUntilChanged()

    val currentPageFlow = titleFlow

    val pageFlow = gateway.secureStorage.observeData()
        .map { it[UserSessionRepository.accessTokenKey] }
        .distinctUntilChanged()

    val offlineFlow = gateway.secureStorage.observeData()
        .map { it[UserSessionRepository.refreshTokenKey] }
        .distinctUntilChanged()

    /**
     * False when the flow completes without emitting.
     */
    suspend fun hasPage(): Boolean = currentPageFlow.firstOrNull() == true

    suspend fun refresh() {
        gateway.clearUserData()
        AnalyticsReporter.userId = null
    }

    suspend fun store(
        accessToken: String,
        refreshToken: String,
    ) {
        gateway.saveAccessToken(accessToken)
        gateway.saveRefreshToken(refreshToken)
    }
}
