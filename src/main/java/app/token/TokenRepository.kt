/*
 * Gets push tokens and passes new Firebase tokens to the profile repository as GMS tokens. Each
 * step is logged.
 */
package app.token

import logging.AppLogger
import app.messaging2.AuthTokenProvider
import app.messaging2.MobileTokenProvider
import app.profile2.ProfileRepository
import push2.PushToken
import app.settings.PushSettings
import app.smiles.SmilesListener
import kotlinx.coroutines.flow.firstOrNull

class TokenRepository(
    private val api: AuthTokenProvider,
    private val tokenService: ProfileRepository,
    private val pushSettings: PushSettings
) {
    suspend fun fetchToken(): PushToken {
        // The cast requires the provider to be a MobileTokenProvider; any other type throws
        // ClassCastException.
        val token = (api as MobileTokenProvider).resolveToken()
        AppLogger.log("Fetch: new token")
        return token
    }

    suspend fun onFirebaseToken(token: String) {
        AppLogger.log("Received: new firebase token")
        // Empty tokens are dropped. After that, only the first settings value is read, and
        // anything but true stops here, including an empty flow.
        if (token.isEmpty()) return
        // The token is only forwarded once the settings flow reports true
        if (pushSettings.readyFlow.firstOrNull() != true) return
        AppLogger.log("Received: new token update")
        if (token.isNotEmpty()) tokenService.updatePushToken(token, SmilesListener.GMS)
    }
}
