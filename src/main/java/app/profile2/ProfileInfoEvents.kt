package app.profile2

/*
 * The form's events and effects that ProfileInfoViewModel handles under these (shortened) names and that exist
 * nowhere else; ProfileInfoFragment sends them (its profileinfo.* names joined to these by what each does).
 */

/** Back (the system back and the toolbar's back arrow) and the NEW form's cross: the screen closes. */
object AbsoluteDrawable : ProfileEventBase()

/** The gender field was tapped: the gender sheet opens. */
object ViewModelFactory2 : ProfileEventBase()

/** The birthday field was tapped: the date picker opens. */
object ErrorEvent : ProfileEventBase()

/** The info banner's close button. */
object StateObserverListener : ProfileEventBase()

/** Save (the NEW form's button, the EDIT toolbar's Done). */
object SaveClicked : ProfileEventBase()

/** "Log out" was tapped: the confirmation dialog opens. */
object BitmapCache : ProfileEventBase()

/** "Delete profile" was tapped: the confirmation dialog opens. */
object RetryEvent : ProfileEventBase()

/** Log-out confirmed: the screen closes once no profile is held. */
object CheckoutResult : ProfileEventBase()

/** What ProfileInfoViewModel posts to the screen. */
sealed class ProfileEffect : ProfileInfoAction() {
    /** Close the screen (back). */
    object OpenExternalLink : ProfileEffect()
    object OpenGenders : ProfileEffect()
    /** Open the birthday picker. */
    object ShowError : ProfileEffect()
    /** Ask to confirm the log-out. */
    object NavigateToPhoneNumberSetup : ProfileEffect()
    /** Ask to confirm the deletion. */
    object NavigateToNameInput : ProfileEffect()
    object CloseScreen : ProfileEffect()
}
