/*
 * Runs the Tinkoff sign-in screen. On creation it makes a random session id, hashes it into a
 * challenge, reports that the web view opened and starts an exchange through authApi. That
 * exchange's result, or a later one started by onCodeReceived, becomes one-off ViewEvents through
 * postEffect, and each step sends an analytics event with the phone parameter. onAction routes
 * back presses and web page errors.
 */
package app.state3

import android.app.Application
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsReporter
import app.auth.model.PageLoader
import app.network2.ErrorResult
import app.network2.SuccessResult
import app.sheet.BaseViewModel
import auth.AuthSuccessDomainModel
import kotlinx.coroutines.launch
import logging.AppLogger
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Collections

class TinkoffAuthViewModel(
    application: Application,
    val phoneNumber: String,
    val authApi: PageLoader
) : BaseViewModel<UrlState, app.sheet.ViewAction, TinkoffAuthViewModel.ViewEvent>(application) {

    /** The screen's one-off events (TinkoffAuthFragment.handleEffect). */
    sealed class ViewEvent : ScreenEvent() {
        object RestartFlowEvent : ViewEvent()
        object GoToNewUserEvent : ViewEvent()
        object ErrorEvent : ViewEvent()
        object GoToCreatePinEvent : ViewEvent()
    }

    /** The screen's own actions; the web page's error comes as app.state3.ErrorEvent. */
    object ViewAction {
        object OnBackClicked : app.sheet.ViewAction()
    }

    /**
     * Computed once, on first access in init, so every authApi call sends the same id; 32 random
     * bytes encode without padding to 43 characters.
     */
    val sessionIdLazy2 = lazy {
        val randomBytes = ByteArray(32)
        SecureRandom().nextBytes(randomBytes)
        Base64.encodeToString(randomBytes, 11)
    }

    init {
        // The challenge is the SHA-256 digest of the id's UTF-8 bytes; the 32 digest bytes also
        // encode to 43 characters.
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = sessionIdLazy2.value.toByteArray()
        digest.update(bytes, 0, bytes.size)
        val digestBytes = digest.digest()
        // 11 = URL_SAFE | NO_WRAP | NO_PADDING
        val challenge = Base64.encodeToString(digestBytes, 11)
        val params = Collections.singletonMap<String, Any>(
            "phone",
            AnalyticsReporter.extractPhoneDigits(phoneNumber)
        )
        AnalyticsReporter.sendEvent(
            Collections.singletonMap<String, Any>(
                "tinkoff_webview_open",
                AnalyticsReporter.withCommonParams(params)
            )
        )
        // The exchange runs in viewModelScope, so it is cancelled if the view model is cleared
        // before authApi returns.
        viewModelScope.launch {
            authenticateAndNavigate(challenge)
        }
    }

    private suspend fun authenticateAndNavigate(challenge: String) {
        // The cached session id goes with every exchange, whatever string is passed first.
        val result = authApi.invoke(challenge, sessionIdLazy2.value)
        when (result) {
            is SuccessResult -> {
                val params = AnalyticsReporter.extractPhoneDigits(phoneNumber)
                val eventName = "tinkoff_auth_success"
                AnalyticsReporter.sendEvent(
                    Collections.singletonMap<String, Any>(
                        eventName,
                        AnalyticsReporter.withCommonParams(Collections.singletonMap<String, Any>("phone", params))
                    )
                )
                // data must be an AuthSuccessDomainModel or null, or the cast throws; null data is
                // treated like a missing profile and leads to GoToNewUserEvent.
                val authData = result.data as AuthSuccessDomainModel?
                if (authData?.profile == null) {
                    postEffect(ViewEvent.GoToNewUserEvent)
                } else {
                    // When loyaltyCardCreated is set, two events are posted in order:
                    // ViewEvent.ErrorEvent first, then the navigation event chosen below.
                    if (authData.loyaltyCardCreated) {
                        postEffect(ViewEvent.ErrorEvent)
                    }
                    // isNew false gives RestartFlowEvent; isNew true gives GoToNewUserEvent.
                    postEffect(if (!authData.isNew) ViewEvent.RestartFlowEvent else ViewEvent.GoToNewUserEvent)
                }
            }
            is ErrorResult -> {
                // A null message is reported to analytics as an empty string, while the logger
                // receives it unchanged.
                val errorMessage = result.message ?: ""
                val eventName = "tinkoff_auth_token_exchange_error"
                AnalyticsReporter.sendEvent(
                    Collections.singletonMap<String, Any>(
                        eventName,
                        AnalyticsReporter.withCommonParams(mapOf(
                            Pair("phone", AnalyticsReporter.extractPhoneDigits(phoneNumber)),
                            Pair("message", errorMessage)
                        ))
                    )
                )
                AppLogger.log(result.message)
                postEffect(ViewEvent.GoToCreatePinEvent)
            }
        }
    }

    /**
     * Reports the received code, then runs the same exchange and navigation as creation does, with
     * the code passed where the challenge goes.
     */
    fun onCodeReceived(code: String) {
        val params = AnalyticsReporter.extractPhoneDigits(phoneNumber)
        val eventName = "tinkoff_code_received"
        AnalyticsReporter.sendEvent(
            Collections.singletonMap<String, Any>(
                eventName,
                AnalyticsReporter.withCommonParams(Collections.singletonMap<String, Any>("phone", params))
            )
        )
        viewModelScope.launch {
            authenticateAndNavigate(code)
        }
    }

    /**
     * Any action other than OnBackClicked must be an ErrorEvent, or the cast throws
     * ClassCastException.
     */
    override fun onAction(event: app.sheet.ViewAction) {
        // Back closes the sign-in; the other action is the web page's error.
        if (event == ViewAction.OnBackClicked) postEffect(ViewEvent.RestartFlowEvent) else handleError(event as ErrorEvent)
    }

    fun handleError(error: ErrorEvent) {
        // The base class handles the error first; the screen then moves to GoToCreatePinEvent
        // before the analytics event is sent.
        super.onAction(error)
        when (error) {
            is ErrorEvent -> {
                postEffect(ViewEvent.GoToCreatePinEvent)
                val eventName = "tinkoff_auth_error"
                AnalyticsReporter.sendEvent(
                    Collections.singletonMap<String, Any>(
                        eventName,
                        AnalyticsReporter.withCommonParams(mapOf(
                            Pair("phone", AnalyticsReporter.extractPhoneDigits(phoneNumber)),
                            Pair("error_message", error.message)
                        ))
                    )
                )
            }
        }
    }
}
