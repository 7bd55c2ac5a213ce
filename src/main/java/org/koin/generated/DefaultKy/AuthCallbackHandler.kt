/*
 * Turns an authorization redirect URI into an SIDResultModel. handleAuthResult accepts the
 * callback only when it carries a code and a state equal to the one held in authStore. On success
 * it resets and refills the lazily built AuthSessionController and records a timestamp. Otherwise
 * it fills the error fields and reports them through sessionManager. authStore is cleared at the
 * end of both paths.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import java.util.Calendar
import sid.sdk.auth.model.SIDResultModel

class AuthCallbackHandler(
    val authStore: AppConfigHolder,
    val sessionManager: AuthReporter
) : SenderProvider {

    /**
     * Built on the first successful callback and reused by later calls on this handler.
     */
    val tokenManager: Lazy<AuthSessionController> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AuthSessionController() }

    companion object {
        @JvmStatic
        fun hasAuthCode(uri: Uri): Boolean = uri.getQueryParameter("code") != null
    }

    fun handleAuthResult(uri: Uri): SIDResultModel {
        val result = SIDResultModel()
        val receivedState = uri.getQueryParameter("state")
        // Read at the start, before authStore.clear() runs at the end of the call.
        val nonce = authStore.nonce
        val authModel = authStore.authModel
        // A code alone is not enough: a callback whose state differs from the stored expected
        // state counts as a failure, and a null expected state never matches.
        result.isSuccess = hasAuthCode(uri) && authStore.expectedState != null && authStore.expectedState == receivedState
        if (result.isSuccess == true) {
            result.state = receivedState
            result.nonce = nonce
            result.authCode = uri.getQueryParameter("code")
            tokenManager.value.clear()
            AuthReporter.reportEmpty(sessionManager)
            val appToken = uri.getQueryParameter("app_token")
            if (appToken != null) {
                tokenManager.value.saveAppToken(appToken, authModel)
            }
            tokenManager.value.save()
            val timestamp = Calendar.getInstance().timeInMillis
            authStore.setTimestamp(timestamp)
        } else {
            // A missing or literal "null" error is classified by comparing the returned state
            val errorParam = uri.getQueryParameter("error")
            // For example, error=access_denied gives "access_denied". With no error, matching
            // states give "internal_error" and differing ones give "invalid_state".
            result.errorDescription =
                if ((errorParam ?: "null") != "null") errorParam
                else if (authStore.expectedState == uri.getQueryParameter("state")) "internal_error" else "invalid_state"
            result.errorCode = uri.getQueryParameter("error_code")
            // A null errorCode makes the message start with "null", as in "nullinvalid_state";
            // errorCode 401 gives "401_invalid_state".
            sessionManager.reportResult(result.errorCode?.plus("_") + result.errorDescription)
        }
        authStore.clear()
        return result
    }
}
