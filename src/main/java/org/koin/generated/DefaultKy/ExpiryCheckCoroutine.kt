/*
 * Decides the state of the stored app token and reports it as one AuthEvent through the callback.
 * It waits for any pending config job first; a null job skips the wait. No stored value gives
 * NoValueEvent and a missing token gives RefreshEvent; otherwise the token's age is checked.
 */
package org.koin.generated.DefaultKy

import java.util.Date
import kotlinx.coroutines.CoroutineScope

class ExpiryCheckCoroutine(
    owner: PartnerSsoService,
    private val callback: (AuthEvent) -> Unit
) : suspend (CoroutineScope) -> Unit {
    private val _this_owner = owner
    override suspend fun invoke(scope: CoroutineScope) {
        // Wait for a running config load before checking the stored token
        (_this_owner.configHolder.value as ConfigJobHolder).job?.join()
        val hasValue = (_this_owner.repository as AppTokenRepository).hasValue()
        val storedToken = (_this_owner.repository as AppTokenRepository).getAppToken()
        val event = if (!hasValue) {
            NoValueEvent
        } else if (storedToken == null) {
            RefreshEvent
        } else {
            val accessTokenExp = storedToken.timestamp
            // expiryDays converted to milliseconds
            val accessTokenLifetime = _this_owner.configHolder.settings().expiryDays * 86400000L
            val now = Date().time
            // The comparison is strict, so a token is still valid at exactly its deadline. For
            // example, timestamp 1,000,000 with expiryDays 1 gives a deadline of 87,400,000; now
            // 87,400,001 yields LoginEvent.
            if (now > (accessTokenExp + accessTokenLifetime)) {
                LoginEvent
            } else {
                ValidEvent
            }
        }
        callback(event)
    }
}
