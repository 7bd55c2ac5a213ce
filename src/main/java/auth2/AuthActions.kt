package auth2

// The actions of the phone-entry screen and the effects of AuthViewModel, written from their
// callers (AuthFragment and AuthViewModel name them; no file held them).

object AuthStarted : AuthEvent()
object AuthSberRequested : AuthEvent()
object AuthPhoneEntered : AuthEvent()
object OpenPrivacyPolicy : AuthEvent()
object OpenUserAgreement : AuthEvent()
object AuthFinished : AuthEvent()
object SberAuthCancelled : AuthEvent()
object SubmitPhone : AuthEvent()
object RetryAuth : AuthEvent()
object CloseScreen : AuthEvent()
object AuthYandexClick : AuthEvent()

/** The phone field changed; complete once it holds the whole masked number (18 characters). */
data class AuthInputChanged(val isComplete: Boolean) : AuthEvent()

/** Continue tapped with the field's text as shown. */
data class AuthContinue(val phone: String) : AuthEvent()

object AuthNotStarted : AuthBaseAction()
object AuthOpenSuccess : AuthBaseAction()
object AuthOpenSettings : AuthBaseAction()
object AuthForAttemptsExceeded : AuthBaseAction()
object AuthWaiting : AuthBaseAction()
object AuthClose : AuthBaseAction()
object AuthSubmitted : AuthBaseAction()
object AuthSkipped : AuthBaseAction()
object AuthCodeRequired : AuthBaseAction()
