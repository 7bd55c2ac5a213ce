/*
 * Runs the sign-in screen: on creation it reads the cached session and posts an effect that routes
 * to not-started, success or settings. User actions come in through onAction, which either edits
 * the shared formState and re-posts it with setViewState, or posts effects the screen turns into
 * navigation, web views or SDK launches. Phone input is cut down to digits and goes on only at 11
 * digits, and the same check runs again when a custom-tab Sber sign-in is cancelled. The Sber
 * progress lives in the global SberAuthUriBuilder.status, which the cancel branch reads and always
 * resets to NOT_STARTED.
 */
package auth2

import android.app.Application
import androidx.lifecycle.viewModelScope
import analytics.ecommerce.PhoneHistory
import analytics.ecommerce.ListenerSet
import app.analytics.AnalyticsReporter
import app.auth.model.SessionRepository
import app.logging.Logger
import app.login.sber.SberAuthState
import app.login.sber.SberAuthUriBuilder
import app.net.AppConfig
import app.sheet.BaseViewModel
import auth.AuthSuccessDomainModel
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import ru.zenvenix.R
import ru.zenvenix.ui.main.webview.WebViewParams

class AuthViewModel(
    application: Application,
    val repository: SessionRepository,
    val phoneHistory: PhoneHistory,
) :
    BaseViewModel<AuthState, AuthEvent, AuthBaseAction>(application) {

    /**
     * One mutable AuthState instance that the handlers change in place; setViewState re-posts that
     * same object each time, so it holds the current input text read by the phone, cancel and
     * submit branches.
     */
    val formState = AuthState("", false, false)

    init {
        // Routing runs once when the view model is created; RetryAuth starts it again, and
        // viewModelScope cancels it with the view model.
        viewModelScope.launch {
            authFlow()
        }
    }

    private suspend fun authFlow() {
        val apiSession = repository.getCachedSession()
        when {
            // A missing session and a new sid are treated alike, and isNewSid is tested before
            // isAuth, so a new sid goes to AuthNotStarted even when isAuth is true.
            apiSession == null || apiSession.isNewSid -> {
                postEffect(AuthNotStarted)
            }
            apiSession.isAuth -> {
                postEffect(AuthOpenSuccess)
            }
            else -> {
                postEffect(AuthOpenSettings)
            }
        }
    }

    private suspend fun phoneFlow(phone: String) {
        val apiSession = repository.getCachedSession()
        // The cached session is checked the same way as in authFlow; only a cached, non-new,
        // unauthenticated session leads to loadSession with the given argument.
        when {
            apiSession == null || apiSession.isNewSid -> {
                postEffect(AuthNotStarted)
            }
            apiSession.isAuth -> {
                postEffect(AuthOpenSuccess)
            }
            else -> {
                val domainSession = repository.loadSession(phone)
                val event = when {
                    domainSession == null || domainSession.isNewSid -> {
                        AuthNotStarted
                    }
                    // A loaded session that exists, is not new and is still not authenticated maps
                    // to AuthForAttemptsExceeded.
                    !domainSession.isAuth -> {
                        AuthForAttemptsExceeded
                    }
                    else -> {
                        AuthOpenSuccess
                    }
                }
                postEffect(event)
            }
        }
    }

    override fun onAction(action: AuthEvent) {
        // The base handler sees every action before this dispatch.
        super.onAction(action)
        when (action) {
            is AuthStarted -> {
                postEffect(AuthOpenSuccess)
            }
            is AuthSberRequested -> {
                postEffect(AuthWaiting)
                // Sber ID through the SDK: its parameters load, then SberAuthWithSid opens it.
                viewModelScope.launch { PromoSyncLambda(this@AuthViewModel, 1).run() }
            }
            is AuthPhoneEntered -> {
                val phone = formState.input
                (phoneHistory as ListenerSet).listeners.add(phone)
                val matcher = NUMBER_REGEX.matcher(phone)
                val cleanPhone = matcher.replaceAll("")
                // Example: "+7 (912) 345-67-89" leaves "79123456789", 11 digits, so it goes on;
                // "912 345" leaves 6 digits and switches on error mode.
                if (cleanPhone.length == 11) {
                    postEffect(AuthWaiting)
                    // Sber ID sign-in with the phone first; when its parameters can't be had, the
                    // phone goes on to the code sign-in (NativeAuthEvent).
                    viewModelScope.launch { PromoUrlSyncLambda(this@AuthViewModel, phone, 0).run() }
                } else {
                    // Error mode stays on until the next OnInputEvent clears it.
                    formState.isErrorMode = true
                    setViewState(formState)
                }
            }
            is AuthContinue -> {
                // The screen hands the field's text over with the tap.
                formState.input = action.phone
                // Re-entering onAction runs the base handler again and applies the same 11-digit
                // check to the handed-over text.
                onAction(AuthPhoneEntered)
            }
            is OnInputEvent -> {
                val input = action.input
                formState.input = input
                formState.isErrorMode = false
                // Example: "+7 9" drops every "+7", leaving " 9" and then "9", so the clear button
                // shows; "+7" alone or "+" alone leaves "", so the country prefix by itself keeps
                // it hidden.
                val justPhone = if (input.length > 1) {
                    val noCode = input.replace("+7", "")
                    val matcher = NUMBER_REGEX.matcher(noCode)
                    matcher.replaceAll("")
                } else {
                    input.replace("+", "")
                }
                formState.isClearVisible = justPhone.isNotEmpty()
                setViewState(formState)
            }
            OpenPrivacyPolicy -> {
                AppConfig.current.reset()
                postEffect(WebViewEvent(WebViewParams(PRIVACY_POLICY_URL, R.string.privacy_policy)))
            }
            OpenUserAgreement -> {
                AppConfig.current.reset()
                postEffect(WebViewEvent(WebViewParams(USER_AGREEMENT_URL, R.string.user_agreement)))
            }
            is AuthFinished -> {
                postEffect(AuthClose)
            }
            AuthYandexClick -> {
                // The Yandex sign-in SDK opens; its token comes back as Yandex.
                postEffect(AuthOpenSettings)
            }
            is Yandex -> {
                // The token is passed as the phoneFlow argument, which reaches loadSession only
                // when the cached session is present, not new and not authenticated.
                viewModelScope.launch { phoneFlow(action.token) }
            }
            SberAuthCancelled -> {
                // The cancel event is reported only when a Sber sign-in had been started.
                if (SberAuthUriBuilder.status != SberAuthState.NOT_STARTED) {
                    AnalyticsReporter.sendEvent(
                        mapOf("sber_auth_cancel" to AnalyticsReporter.withCommonParams(emptyMap<String, Any>()))
                    )
                }
                // A cancelled custom tab falls back to the phone already entered
                if (SberAuthUriBuilder.status == SberAuthState.IN_PROGRESS_CUSTOM_TAB) {
                    // The status is reset in both branches, so a repeated cancel reports nothing.
                    SberAuthUriBuilder.status = SberAuthState.NOT_STARTED
                    val phone = formState.input
                    (phoneHistory as ListenerSet).listeners.add(phone)
                    val matcher = NUMBER_REGEX.matcher(phone)
                    val cleanPhone = matcher.replaceAll("")
                    // Fewer or more than 11 digits posts nothing here, leaving the screen as it
                    // was.
                    if (cleanPhone.length == 11) {
                        postEffect(AuthSubmitted)
                    }
                } else {
                    SberAuthUriBuilder.status = SberAuthState.NOT_STARTED
                }
            }
            SubmitPhone -> {
                // The unfiltered input is sent, not the digits-only form.
                postEffect(NativeAuthEvent(formState.input))
            }
            RetryAuth -> {
                viewModelScope.launch { authFlow() }
            }
            CloseScreen -> {
                postEffect(AuthSkipped)
            }
            else -> {
                // Any action not matched above lands here and posts nothing.
                Logger.unexpectedBranch()
            }
        }
    }

    companion object {

        private const val PRIVACY_POLICY_URL =
            "https://pharmacy.example/medias/-.html?context=bWFzdGVyfGFncmVlbWVudHN8MjExNDZ8dGV4dC9odG1sOyBjaGFyc2V0PXV0Zi04fHN5cy1tYXN0ZXIvYWdyZWVtZW50cy9oNTMvaGEwLzExMTEzMTM0MjI3NDg2L9Cf0L7Qu9C40YLQuNC60LAg0LrQvtC90YTQuNC00LXQvdGG0LjQsNC70YzQvdC-0YHRgtC4INCT0JcuaHRtbHw2ZmY1Mzk4MDJkNGExZDIyNmUxMjM3NGQwNzMzZGYxNjIyY2RiMjBhMDM4ODU1ZDNkYzFiY2E4ZmYwZDFiODcx"

        private const val USER_AGREEMENT_URL = "https://pharmacy.example/medias/user_gremment_android.html"

        /**
         * Matches any single non-digit; replaceAll("") with it keeps only the digits.
         */
        private val NUMBER_REGEX: Pattern = Pattern.compile("\\D")

        fun onSberAuthResult(viewModel: AuthViewModel, authData: AuthSuccessDomainModel?) {
            // The success event is sent before any check, with a flag telling whether the result
            // was null.
            AnalyticsReporter.sendEvent(
                mapOf(
                    "sber_auth_success" to AnalyticsReporter.withCommonParams(
                        mapOf("auth_data_is_null" to (authData == null))
                    )
                )
            )
            // Missing data or a missing profile ends the flow at AuthNotStarted.
            if (authData == null || authData.profile == null) {
                viewModel.postEffect(AuthNotStarted)
                return
            }
            // A created loyalty card posts AuthCodeRequired in addition; the routing effect below
            // is still posted after it.
            if (authData.loyaltyCardCreated) {
                viewModel.postEffect(AuthCodeRequired)
            }
            // A new user goes to AuthNotStarted, an existing one to AuthOpenSuccess.
            viewModel.postEffect(if (!authData.isNew) AuthOpenSuccess else AuthNotStarted)
        }
    }
}
