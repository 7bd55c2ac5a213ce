package auth.codeconfirm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.SuspendTask
import app.analytics.AnalyticsReporter
import app.auth.model.SessionRepository
import app.net.AppConfig
import app.paging.SuspendTask2
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.state4.ResourceText
import app.state4.TextValue
import kotlinx.coroutines.launch
import logging.Logger
import ru.zenvenix.R
import java.util.Collections

class CodeConfirmViewModel(
    application: Application,
    val authRepository: SessionRepository,
    val phone: String
) : BaseViewModel(application) {

    var resendTimer: ResendCodeTimer? = null

    val _state = MutableLiveData(TextValue(""))
    val state = _state

    /**
     * Starts with an empty code, the given phone, resend off and the text field active, so code
     * input is accepted right away.
     */
    override val currentState: CodeConfirmState = CodeConfirmState().apply {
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
            // Stops the resend timer, then disables resend and code input; InputCode is ignored
            // while isTextFieldActive is false.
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

    override fun onAction(action: ViewAction) {
        processAction(action as CodeConfirmAction)
    }

    fun processAction(action: CodeConfirmAction) {
        super.onAction(action)
        when (action) {
            is InputCode -> {
                // Input that arrives after the field is locked is dropped and leaves the state
                // unchanged.
                if (currentState.isTextFieldActive) {
                    // Typing clears any earlier error before the new code is published.
                    currentState.error = null
                    val code = action.code
                    currentState.code = code
                    setViewState(currentState)
                    // The code is submitted once all four digits are entered
                    if (code.length == 4) {
                        currentState.visible = true
                        setViewState(currentState)
                        viewModelScope.launch(block = SuspendTask(this, code, null, 28))
                    }
                }
            }
            is GetCaptchaToken -> {
                val token = action.token
                // The auth-code request is reported with only the phone's digits, before the token
                // is sent.
                AnalyticsReporter.sendEvent(Collections.singletonMap<String, Any>("request_auth_code", AnalyticsReporter.withCommonParams(Collections.singletonMap<String, String>("phone", AnalyticsReporter.extractPhoneDigits(phone)))))
                viewModelScope.launch(block = SuspendTask2(token, this, null, 9))
            }
            is ActionCallback -> requestCaptcha()
            is HomeFragmentBinding -> postEffect(StateObserverListener)
            is CheckoutCartContinuation -> postEffect(CheckoutCartCompleted)
            is DismissCaptchaAction -> postEffect(DismissCaptchaEffect)
            is ClickableLambda -> postEffect(SupportCall(AppConfig.current.supportPhone))
            is RatingWrapper -> postEffect(ErrorEvent())
            is BuyOneClickContinuation -> postEffect(ViewModelFactory2)
            else -> Logger.logUnhandled()
        }
    }

    fun requestCaptcha() {
        currentState.visible = true
        setViewState(currentState)
        val secretKey = AppConfig.current.yandexCaptchaSecretKey
        // The configured key goes in as sitekey, and the captcha runs in invisible mode.
        val url = "https://smartcaptcha.yandexcloud.net/webview?sitekey=$secretKey&invisible=true"
        postEffect(ShowCaptcha(url))
    }

    override fun onCleared() {
        super.onCleared()
        // The timer is cancelled here so it does not keep running after the view model is cleared.
        resendTimer?.cancel()
    }
}
