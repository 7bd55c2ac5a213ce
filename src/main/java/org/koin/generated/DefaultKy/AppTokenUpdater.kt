/*
 * Refreshes the app token: reads the stored token record, asks the session store to update it with
 * the OIDC params, and hands the outcome to the handler's success or error path together with the
 * stored record.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.OIDCParams

class AppTokenUpdater(
    @JvmField val handler: AuthResultHandler,
    @JvmField val params: OIDCParams
) {

    suspend operator fun invoke() {
        val storedToken = handler.tokenStore.read()
        val appToken = storedToken?.token

        // A missing record, or a record without a token, skips the fetch and only requests a sync
        // through RefreshEvent.
        if (storedToken == null || appToken == null) {
            logDebug("APP_TOKEN", "setAppTokenInformation - null", false, 12)
            handler.eventSink.requestSync(RefreshEvent)
            return
        }

        val updateResult = handler.sessionStore.fetch(appToken, params)
        when (updateResult) {
            is SuccessResult -> handler.handleAuthResult(updateResult, storedToken)
            is ErrorResponse -> handler.handleError(updateResult, storedToken)
        }

        logDebug("APP_TOKEN", "setAppTokenInformation updateResult - $updateResult, code - ${updateResult.code()}", false, 12)
    }
}
