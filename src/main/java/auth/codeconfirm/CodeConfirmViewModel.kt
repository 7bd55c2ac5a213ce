/*
 * Drives SMS code confirmation: a captcha is requested on creation, its token is used to send the
 * code, and four entered digits are confirmed through the session repository. Every flow mutates
 * one shared CodeConfirmState and republishes it with setViewState, while navigation and dialogs
 * go out as effects. Status 429 from either request locks the screen through showTooManyRequests,
 * and a 409 on confirm marks the code as wrong.
 */
package auth.codeconfirm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsReporter
import app.auth.model.SessionRepository
import app.net.AppConfig
import app.sheet.BaseViewModel
import app.network2.ErrorResult
import app.network2.SuccessResult
import app.state4.ResourceText
import app.state4.TextValue
import codeconfirm.Back
import codeconfirm.Close
import codeconfirm.CodeConfirmEvent
import codeconfirm.CodeConfirmed
import codeconfirm.HidePolicy
import codeconfirm.NavigateToProfileInfo
import codeconfirm.ShowSendError
import kotlinx.coroutines.launch
import logging.Logger
import ru.zenvenix.R
import java.util.Collections

class CodeConfirmViewModel(
    application: Application,
    val authRepository: SessionRepository,
    val phone: String
) : BaseViewModel<CodeConfirmState, CodeConfirmAction, CaptchaAction>(application) {

    /**
     * Assigned by sendCode on each successful send that returns a duration; cancelled on too many
     * requests and when the view model is cleared.
     */
    var resendTimer: ResendCodeTimer? = null

    val _state = MutableLiveData(TextValue(""))
    val state = _state

    /**
     * The single state object every path edits in place; phone comes from the constructor and the
     * support number from the current AppConfig.
     */
    val currentState: CodeConfirmState = CodeConfirmState().apply {
        code = ""
        this.phone = this@CodeConfirmViewModel.phone
        supportPhone = AppConfig.current.supportPhone
        isResendActivated = false
        error = null
        buttonText = null
        isTextFieldActive = true
    }

    init {
        // A captcha token is requested as soon as the screen is created
        requestCaptcha()
    }

    companion object {
        @JvmStatic
        fun showTooManyRequests(viewModel: CodeConfirmViewModel) {
            viewModel.resendTimer?.cancel()
            viewModel.currentState.apply {
                isResendActivated = false
                isTextFieldActive = false
                error = ResourceText(R.string.code_confirm_too_many_requests)
                buttonText = ResourceText(R.string.code_confirm_too_many_requests_button)
            }
            viewModel.setViewState(viewModel.currentState)
        }
    }

    override fun onAction(action: CodeConfirmAction) {
        processAction(action)
    }

    fun processAction(action: CodeConfirmAction) {
        // The base handling runs first for every action, before the screen-specific branch.
        super.onAction(action)
        when (action) {
            is InputCode -> {
                // Input is dropped entirely once the field is locked. Example: "12" only stores
                // the code and clears any error; "1234" also sets visible and launches
                // confirmCode.
                if (currentState.isTextFieldActive) {
                    currentState.error = null
                    val code = action.code
                    currentState.code = code
                    setViewState(currentState)
                    // The code is submitted once all four digits are entered
                    if (code.length == 4) {
                        currentState.visible = true
                        setViewState(currentState)
                        viewModelScope.launch { confirmCode(code) }
                    }
                }
            }
            is GetCaptchaToken -> {
                val token = action.token
                // Records an analytics event with the phone's digits plus common parameters before
                // the send request starts.
                AnalyticsReporter.sendEvent(Collections.singletonMap<String, Any>("request_auth_code", AnalyticsReporter.withCommonParams(Collections.singletonMap<String, String>("phone", AnalyticsReporter.extractPhoneDigits(phone)))))
                viewModelScope.launch { sendCode(token) }
            }
            // A resend always goes through a fresh captcha rather than calling sendCode directly.
            CodeConfirmEvent.OnResendClicked -> requestCaptcha()
            CodeConfirmEvent.OnBackPressed -> postEffect(Close)
            CodeConfirmEvent.OnBarCodeClosePressed -> postEffect(Close)
            CodeConfirmEvent.OnHidePolicyClicked -> postEffect(HidePolicy)
            CodeConfirmEvent.OnPhoneClicked -> postEffect(SupportCall(AppConfig.current.supportPhone))
            CodeConfirmEvent.OnDataPolicyClicked -> postEffect(DataProcessingPolicy())
            else -> Logger.logUnhandled()
        }
    }

    /** Confirms the entered code; a success has stored the session. */
    private suspend fun confirmCode(code: String) {
        val state = currentState
        // Loading is cleared before either outcome is handled.
        val result = authRepository.confirm(state.phone, code)
        state.visible = false
        setViewState(state)
        when (result) {
            is SuccessResult -> {
                val response = result.data
                // Whether the response or only its profile is null, the flow ends with
                // CodeConfirmed and no further checks.
                if (response?.profile == null) {
                    postEffect(CodeConfirmed)
                } else {
                    // A new loyalty card is reported first, followed by either the profile form
                    // (a new account) or CodeConfirmed.
                    if (response.loyaltyCardCreated) {
                        postEffect(Back)
                    }
                    postEffect(if (response.isNew) NavigateToProfileInfo else CodeConfirmed)
                }
            }
            is ErrorResult -> {
                val code = result.code
                // Error codes other than 429 and 409, and a null code, leave the state unchanged
                // apart from the cleared loading flag.
                if (code != null && code == 429) {
                    showTooManyRequests(this)
                } else if (code != null && code == 409) {
                    state.error = ResourceText(R.string.code_confirm_wrong_code)
                    setViewState(state)
                }
            }
        }
    }

    /** Asks for the SMS with the captcha's token and starts the resend countdown. */
    private suspend fun sendCode(captchaToken: String) {
        val result = authRepository.sendCode(phone, captchaToken)
        val state = currentState
        state.visible = false
        setViewState(state)
        when (result) {
            is SuccessResult -> {
                val seconds = result.data
                if (seconds != null) {
                    // The duration is passed both in milliseconds and in seconds, e.g. 60 seconds
                    // gives 60000 ms; a null duration starts no timer and leaves the resend state
                    // untouched.
                    ResendCodeTimer(seconds * 1000L, seconds, this).also { resendTimer = it }.start()
                    state.isResendActivated = false
                    setViewState(state)
                }
            }
            is ErrorResult -> {
                val code = result.code
                // Only 429 goes to showTooManyRequests, with no failure event. Every other
                // error, including a null code, re-enables resend.
                if (code == null || code != 429) {
                    postEffect(ShowSendError)
                    state.isResendActivated = true
                    state.buttonText = ResourceText(R.string.code_confirm_get_new_code)
                    setViewState(state)
                } else {
                    showTooManyRequests(this)
                }
            }
        }
    }

    fun requestCaptcha() {
        currentState.visible = true
        setViewState(currentState)
        val secretKey = AppConfig.current.yandexCaptchaSecretKey
        // The configured key goes in as sitekey, and the captcha runs in invisible mode. The captcha service's
        // address is the setting app.captchaUrl when set.
        val captchaUrl = System.getProperty("app.captchaUrl") ?: "https://smartcaptcha.yandexcloud.net/"
        // captchaUrl must end with a slash because webview is appended directly; the loading flag
        // set above is cleared by sendCode once the send request returns.
        val url = "${captchaUrl}webview?sitekey=$secretKey&invisible=true"
        postEffect(ShowCaptcha(url))
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling here keeps the countdown from running past the view model's lifetime.
        resendTimer?.cancel()
    }
}
