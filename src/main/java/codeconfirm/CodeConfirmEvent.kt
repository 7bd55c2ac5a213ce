package codeconfirm

import auth.codeconfirm.CaptchaAction
import auth.codeconfirm.CodeConfirmAction

// The code-confirm screen's taps (CodeConfirmFragment sends them to CodeConfirmViewModel) and the
// effects it handles, written from those two callers.

sealed class CodeConfirmEvent : CodeConfirmAction() {
    object OnBackPressed : CodeConfirmEvent()
    object OnBarCodeClosePressed : CodeConfirmEvent()
    object OnResendClicked : CodeConfirmEvent()
    object OnPhoneClicked : CodeConfirmEvent()
    object OnDataPolicyClicked : CodeConfirmEvent()
    object OnHidePolicyClicked : CodeConfirmEvent()
}

/** A loyalty card was made for the new account: AuthActivity returns it to its caller. */
object Back : CaptchaAction()
object Close : CaptchaAction()
object CodeConfirmed : CaptchaAction()
object HidePolicy : CaptchaAction()
object NavigateToProfileInfo : CaptchaAction()
object RequestCaptcha : CaptchaAction()
object ShowSendError : CaptchaAction()
