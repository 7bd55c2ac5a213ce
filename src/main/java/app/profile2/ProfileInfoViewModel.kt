/*
 * Drives the profile info screen. It builds a ProfileInfoState from each non-null profile emitted
 * by the repository held in args, then mutates that state as edit events arrive. On save it
 * validates the email and name before asking the repository to persist the state. The private
 * state field and the base view state often refer to the same object, so in-place edits reach
 * both. Some edits only change that object, and others also push it again or post a one-off effect
 * for navigation, errors or closing.
 */
package app.profile2

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import analytics.galvenor.GalvenorTracker
import app.date.format.DateFormatter as DateFormatters
import logging.Logger
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.state4.ResourceText
import app.state4.TextValue
import inputfield.InputModel
import kotlinx.coroutines.launch
import ru.zenvenix.R

class ProfileInfoViewModel(
    application: Application,
    private val args: ProfileRepository,
    private val textResources: ProfileInfoFragmentArgs,
    galvenorTracker: GalvenorTracker
) : BaseViewModel<ProfileInfoState, ProfileEventBase, ProfileInfoAction>(application) {
    /**
     * The state every edit and save works on. It stays null until the first non-null profile
     * arrives, and until then edit and save events do nothing to it.
     */
    private var state: ProfileInfoState? = null

    init {
        // Collects for as long as viewModelScope is active, skipping null profiles. Each new
        // emission replaces the state with a fresh object, which discards unsaved edits and resets
        // the error, banner and loading flags.
        viewModelScope.launch {
            args.getCurrentProfileFlow().collect { user ->
                if (user != null) {
                    val newState = ProfileInfoState(
                        textResources.type,
                        user.firstName ?: "",
                        createBirthDateModel(user.birthDate),
                        user.gender,
                        user.phone ?: "",
                        user.email ?: "",
                        user.eReceipt,
                        user.newsAgreement,
                        user.infoBanner
                    )
                    state = newState
                    setViewState(newState)
                }
            }
        }
    }

    override fun onAction(viewAction: ProfileEventBase) {
        // Only forwards the event to handleAction.
        handleAction(viewAction as ProfileEventBase)
    }

    fun handleAction(profileEventBase: ProfileEventBase) {
        // The base class handles the event first. The type checks that follow run in order, and
        // only the first match acts.
        super.onAction(profileEventBase)
        if (profileEventBase is AbsoluteDrawable) {
            postEffect(ProfileEffect.OpenExternalLink)
        } else if (profileEventBase is ViewModelFactory2) {
            postEffect(ProfileEffect.OpenGenders)
        } else if (profileEventBase is ErrorEvent) {
            postEffect(ProfileEffect.ShowError)
        } else if (profileEventBase is StateObserverListener) {
            // Marks the banner hidden on the current view state in place and pushes that state
            // again. When there is no view state, null is pushed.
            val u = viewState as ProfileInfoState?
            if (u != null) {
                u.hideInfoBanner = true
            }
            setViewState(u)
        } else if (profileEventBase is SaveClicked) {
            if (viewState != null) {
                val currentState = state
                if (currentState != null) {
                    val savedEmail = args.email
                    // The email is validated when it is newly entered, required for e-receipts or changed
                    val isEmailValid: Boolean
                    // Validation runs in three cases. The first is a blank saved email with
                    // non-blank new text. The second is a blank saved email with e-receipts on.
                    // The third is a saved email that differs from the current one. For example, a
                    // saved address left unchanged, or a blank saved email with empty text and
                    // receipts off, skips validation and counts as valid.
                    if (savedEmail.isNullOrBlank() && currentState.email.isNotBlank()
                        || savedEmail.isNullOrBlank() && currentState.isEReceiptsEnabled
                        || !savedEmail.isNullOrBlank() && savedEmail != currentState.email
                    ) {
                        val email = currentState.email
                        if (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            val parts = email.split(".")
                            // split always returns at least one part, so this test is the length
                            // of the text after the last dot. An address ending in ".c" is
                            // rejected even when the pattern accepts it.
                            isEmailValid = parts.isNotEmpty() && parts.last().length > 1
                        } else {
                            isEmailValid = false
                        }
                    } else {
                        isEmailValid = true
                    }
                    val isNameBlank = currentState.name.isBlank()
                    if (isEmailValid && !isNameBlank) {
                        // The loading flag is pushed before the save starts and cleared in place
                        // when it ends, whatever its outcome. The save runs in viewModelScope and
                        // is cancelled if the view model is cleared.
                        currentState.isLoading = true
                        setViewState(currentState)
                        viewModelScope.launch {
                            args.saveProfile(currentState)
                            currentState.isLoading = false
                        }
                    } else {
                        // Both flags are set from this attempt, so an error shown earlier
                        // disappears once its field passes.
                        currentState.isEmailErrorShown = !isEmailValid
                        currentState.isNameErrorShown = isNameBlank
                        setViewState(currentState)
                    }
                }
            }
        } else if (profileEventBase is NewsChanged) {
            val u3 = state
            if (u3 != null) {
                // News, receipts and name edits change only the held state and push nothing. The
                // values are read at the next save.
                u3.isNewsEnabled = profileEventBase.isEnabled
            }
        } else if (profileEventBase is ReceiptsChanged) {
            val u4 = state
            if (u4 != null) {
                u4.isEReceiptsEnabled = profileEventBase.isEnabled
            }
        } else if (profileEventBase is NameChanged) {
            val u5 = state
            if (u5 != null) {
                u5.name = profileEventBase.name
            }
        } else if (profileEventBase is EmailChanged) {
            // The email error is hidden as soon as the text differs from the held email. The new
            // text is stored first, so the state pushed does not set the field back to the old one.
            val u6 = viewState as ProfileInfoState?
            val hideError = u6 != null && u6.isEmailErrorShown && u6.email != profileEventBase.email
            val u7 = state
            if (u7 != null) {
                u7.email = profileEventBase.email
            }
            if (hideError) {
                val viewState3 = viewState as ProfileInfoState?
                if (viewState3 != null) {
                    viewState3.isEmailErrorShown = false
                }
                setViewState(viewState3)
            }
        } else if (profileEventBase is BirthDateChanged) {
            val u8 = state
            if (u8 != null) {
                val inputModel = u8.birthDateModel
                val formatFullDate = DateFormatters.formatFullDate(profileEventBase.date)
                // A date the formatter cannot handle, or null output, yields empty text instead of
                // keeping the old date.
                u8.birthDateModel = inputModel.copy(TextValue(if (formatFullDate != null) formatFullDate else ""))
            }
            // The state is pushed even when no profile has loaded yet, in which case null is
            // pushed.
            setViewState(u8)
        } else if (profileEventBase is GenderChanged) {
            val u9 = state
            if (u9 != null) {
                u9.gender = profileEventBase.gender
            }
            setViewState(u9)
        } else if (profileEventBase == BitmapCache) {
            postEffect(ProfileEffect.NavigateToPhoneNumberSetup)
        } else if (profileEventBase == RetryEvent) {
            postEffect(ProfileEffect.NavigateToNameInput)
        } else if (profileEventBase == DeleteProfileEvent.INSTANCE) {
            // The delete runs in the background and its result is not checked here. Closing the
            // screen is left to the CheckoutResult event.
            viewModelScope.launch {
                args.deleteProfile()
            }
        } else if (profileEventBase == CheckoutResult) {
            viewModelScope.launch {
                // Closes the screen only when the repository reports that no profile exists.
                // Otherwise nothing happens.
                if (!args.isProfileExists()) {
                    postEffect(ProfileEffect.CloseScreen)
                }
            }
        } else {
            // Any event not matched above is only logged.
            Logger.logUnhandled()
        }
    }

    companion object {
        /**
         * A null birth date is formatted as an empty string, and an unformattable date gives empty
         * text. The model always carries the birth date hint and false as its third value.
         */
        fun createBirthDateModel(birthDate: String?): InputModel {
            var formatFullDate = DateFormatters.formatFullDate(birthDate ?: "")
            if (formatFullDate == null) {
                formatFullDate = ""
            }
            return InputModel(TextValue(formatFullDate), ResourceText(R.string.profile_hint_birth_date), false)
        }
    }
}
