/*
 * Runs the phone-number login screen, with Sber ID and Yandex as alternatives, in an MVI loop.
 * View listeners send actions to AuthViewModel through onAction, handleState redraws the input's
 * error and clear-icon state, and handleEffect carries out one-off results: navigation through the
 * router, a confirmation bottom sheet, finishing the activity, or launching an SDK login. The
 * binding exists only between onCreateView and onDestroyView, and initViews, handleState and
 * handleEffect dereference it with !!. Both Sber launches store a PKCE verifier and an in-progress
 * status in SberAuthUriBuilder, where AuthActivity resets the status once the redirect comes back.
 */
package ru.zenvenix.ui.auth.auth

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.auth.phone.PhoneAuthContract
import app.auth.phone.PhoneAuthRouter
import app.analytics.AnalyticsReporter
import app.login.sber.SberAuthState
import app.login.sber.SberAuthUriBuilder
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.profile2.ProfileInfoFragmentArgs
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import utils.PhoneFormatter
import app.state4.UiUtils
import app.state4.UiUtils.hideKeyboard
import app.state4.UiUtils.navigateTo
import uikit.setClickListenerWithDelay
import app.ui.toolbar.CrossItem
import app.ui.toolbar.ToolbarModel
import views.ViewFinder
import auth2.AuthBaseAction
import auth2.CloseScreen
import auth2.AuthCodeRequired
import auth2.AuthContinue
import auth2.AuthEvent
import auth2.AuthInputChanged
import auth2.SubmitPhone
import auth2.AuthNotStarted
import auth2.AuthOpenSettings
import auth2.AuthOpenSuccess
import auth2.AuthSberRequested
import auth2.AuthSkipped
import auth2.AuthState
import auth2.AuthSubmitted
import auth2.AuthViewModel
import auth2.AuthWaiting
import auth2.AuthYandexClick
import auth2.Yandex
import com.yandex.authsdk.YandexAuthResult
import auth2.NativeAuthEvent
import auth2.SberAuthCancelled
import auth2.SberAuthWithCustomTab
import auth2.SberAuthWithSid
import auth2.OpenPrivacyPolicy
import auth2.OpenUserAgreement
import auth2.RetryAuth
import auth2.WebViewEvent
import functions.Callback
import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import ru.zenvenix.ui.auth.AuthActivity
import ru.zenvenix.ui.main.profile.info.ProfileInfoType
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView
import sid.sdk.auth.pkce.PkceUtils
import sid.sdk.init.SID
import java.security.SecureRandom
import ui.binding.AuthFragmentBinding

class AuthFragment : BaseMviFragment<AuthState, AuthBaseAction, AuthEvent, AuthViewModel>(0) {
    /**
     * Created in onCreateView and cleared in onDestroyView; the !! dereferences below throw if a
     * state or effect arrives while no view exists.
     */
    private var binding: AuthFragmentBinding? = null
    private lateinit var yandexAuthSdk: YandexAuthSdk
    /**
     * Both lateinit fields are assigned in onCreate, before any effect can launch the Yandex
     * login.
     */
    private lateinit var yandexAuthLauncher: ActivityResultLauncher<YandexAuthLoginOptions>

    override fun getConfig(): Screen2 = Screen2.AUTHORIZATION
    override fun getUserSession(): OrderSection = OrderSection.NOT_DEFINED
    override val viewModel: AuthViewModel by viewModel()
    /**
     * Resolved from Koin on first use; several effects cast it to PhoneAuthRouter, which throws
     * ClassCastException if Koin supplies another PhoneAuthContract.
     */
    private val router: PhoneAuthContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PhoneAuthContract>() }

    override fun initViews() {
        binding!!.apply {
            toolbar.setup(
                ToolbarModel(
                    trailing = CrossItem().apply {
                        // Hides the keyboard before finishing so it does not stay open over the
                        // closing activity.
                        onClick = Callback {
                            etInput.hideKeyboard()
                            requireActivity().finish()
                        }
                    }
                )
            )
            etInput.apply {
                // The +7 prefix is set before any listener is attached, so this initial text sends
                // no AuthInputChanged.
                setText("+7")
                // Only a text of exactly 18 characters, the same cap as the LengthFilter below,
                // reports the number as complete; any shorter text sends false.
                doAfterTextChanged {
                    viewModel.onAction(AuthInputChanged(it?.length == 18))
                }
                addTextChangedListener(PhoneFormatter())
                // Input beyond 18 characters is cut off, so a pasted longer string cannot exceed
                // the length the completeness check expects.
                filters = arrayOf(InputFilter.LengthFilter(18))
                setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        hideKeyboard()
                    }
                }
            }
            // Tapping the background clears the field's focus, which fires the focus listener
            // above and hides the keyboard.
            root.setClickListenerWithDelay(300L) {
                binding?.etInput?.clearFocus()
            }
            btnContinue.setClickListenerWithDelay(300L) {
                // Sends the raw field text, or an empty string if the editable is null; validation
                // is left to the view model.
                viewModel.onAction(AuthContinue(etInput.text?.toString().orEmpty()))
            }
            icClearInput.setClickListenerWithDelay(300L) {
                viewModel.onAction(CloseScreen)
            }
            tvUserPolicy.setClickListenerWithDelay(300L) {
                viewModel.onAction(OpenUserAgreement)
            }
            tvPrivacyPolicy.setClickListenerWithDelay(300L) {
                viewModel.onAction(OpenPrivacyPolicy)
            }
            sberAuthButton.setClickListenerWithDelay(300L) {
                viewModel.onAction(AuthSberRequested)
            }
            yandexAuthButton.setClickListenerWithDelay(300L) {
                viewModel.onAction(AuthYandexClick)
            }
        }
    }

    /**
     * registerForActivityResult has to run before the fragment is started, which is why the
     * launcher is registered here and not when the Yandex effect arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val yandexAuthOptions = YandexAuthOptions(requireContext())
        yandexAuthSdk = YandexAuthSdk.create(yandexAuthOptions)
        yandexAuthLauncher =
            registerForActivityResult(yandexAuthSdk.contract) { result ->
                // Only a success reaches the view model, with its token; a failure or a cancel changes nothing.
                if (result is YandexAuthResult.Success) viewModel.onAction(Yandex(result.token.value))
            }
    }

    /**
     * Each required view is looked up in turn, and id always holds the last one tried, so the
     * exception at the end names the first missing view. tv_desc, tv_enter_via, tv_reg_info and
     * tv_title are only checked for presence and are not kept in the binding. The root must be a
     * LinearLayout or the cast throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_auth, container, false)
        var id = R.id.btn_continue
        val btnContinue = ViewFinder.findChildViewById<ButtonView>(view, id)
        if (btnContinue != null) {
            id = R.id.et_input
            val etInput = ViewFinder.findChildViewById<AppCompatEditText>(view, id)
            if (etInput != null) {
                id = R.id.frame_input
                val frameInput = ViewFinder.findChildViewById<ConstraintLayout>(view, id)
                if (frameInput != null) {
                    id = R.id.ic_clear_input
                    val icClearInput = ViewFinder.findChildViewById<AppCompatImageView>(view, id)
                    if (icClearInput != null) {
                        id = R.id.sber_auth_button
                        // A SIDButton in the first commit (the SDK's button, out of the build: its
                        // service connection and config classes are nowhere); any View here.
                        val sberAuthButton = ViewFinder.findChildViewById<View>(view, id)
                        if (sberAuthButton != null) {
                            id = R.id.toolbar
                            val toolbar = ViewFinder.findChildViewById<ToolbarView>(view, id)
                            if (toolbar != null) {
                                id = R.id.tv_desc
                                if (ViewFinder.findChildViewById<AppCompatTextView>(view, id) != null) {
                                    id = R.id.tv_enter_via
                                    if (ViewFinder.findChildViewById<AppCompatTextView>(view, id) != null) {
                                        id = R.id.tv_input_error
                                        val tvInputError = ViewFinder.findChildViewById<AppCompatTextView>(view, id)
                                        if (tvInputError != null) {
                                            id = R.id.tv_privacy_policy
                                            val tvPrivacyPolicy =
                                                ViewFinder.findChildViewById<AppCompatTextView>(view, id)
                                            if (tvPrivacyPolicy != null) {
                                                id = R.id.tv_reg_info
                                                if (ViewFinder.findChildViewById<AppCompatTextView>(view, id) != null) {
                                                    id = R.id.tv_title
                                                    if (ViewFinder.findChildViewById<AppCompatTextView>(view, id) != null) {
                                                        id = R.id.tv_user_policy
                                                        val tvUserPolicy =
                                                            ViewFinder.findChildViewById<AppCompatTextView>(view, id)
                                                        if (tvUserPolicy != null) {
                                                            id = R.id.yandex_auth_button
                                                            val yandexAuthButton =
                                                                ViewFinder.findChildViewById<LinearLayout>(view, id)
                                                            if (yandexAuthButton != null) {
                                                                val root = view as LinearLayout
                                                                binding = AuthFragmentBinding(
                                                                    root, btnContinue, etInput, frameInput,
                                                                    icClearInput, sberAuthButton, toolbar,
                                                                    tvInputError, tvPrivacyPolicy, tvUserPolicy,
                                                                    yandexAuthButton
                                                                )
                                                                return root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be collected while the fragment itself
        // survives, for example on the back stack.
        binding = null
    }

    /**
     * Runs on every resume, including the first display and each return from a Custom Tab or
     * another app. SberAuthCancelled is sent first and RetryAuth after it, so the view model sees
     * the cancel before the retry.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onAction(SberAuthCancelled)
        lifecycleScope.launch {
            viewModel.onAction(RetryAuth)
        }
    }

    /**
     * The frame background and the error text both follow isErrorMode, so the two always switch
     * together; the clear icon follows isClearVisible on its own.
     */
    override fun handleState(state: AuthState) {
        binding!!.apply {
            frameInput.setBackgroundResource(
                if (state.isErrorMode) R.drawable.bg_input_error else R.drawable.bg_input_normal
            )
            tvInputError.isVisible = state.isErrorMode
            icClearInput.isVisible = state.isClearVisible
        }
    }

    /**
     * Effects are one-off; AuthSubmitted is matched by equality, and every other branch is matched
     * by type.
     */
    override fun handleEffect(effect: AuthBaseAction) {
        when (effect) {
            is AuthOpenSuccess -> requireActivity().finish()

            is AuthWaiting -> {
                binding!!.etInput.hideKeyboard()
            }

            is WebViewEvent -> {
                (router as PhoneAuthRouter).navController.navigateTo(
                    R.id.action_nav_auth_to_webview_navigation,
                    bundleOf("parameters" to effect.webViewParams)
                )
            }

            is AuthOpenSettings -> {
                // The result of this launch arrives in the callback registered in onCreate, where
                // only a success reaches the view model.
                yandexAuthLauncher.launch(
                    YandexAuthLoginOptions()
                )
            }

            is AuthNotStarted -> {
                // type is fixed to NEW, so the null check below never throws; the map is wrapped
                // in ProfileInfoFragmentArgs to produce the bundle for the profile-info
                // destination.
                val profileRouter = router as PhoneAuthRouter
                val type: ProfileInfoType? = ProfileInfoType.NEW
                val arguments = HashMap<String, Any>()
                if (type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
                arguments["type"] = type
                val bundle = ProfileInfoFragmentArgs(arguments).toBundle()
                profileRouter.navController.navigateTo(
                    R.id.action_nav_auth_to_profile_info_navigation,
                    bundle
                )
            }

            is AuthCodeRequired -> {
                (requireActivity() as? AuthActivity)?.finishWithLoyaltyCard()
            }

            is SberAuthWithCustomTab -> {
                // The status is set to IN_PROGRESS_CUSTOM_TAB before the tab opens. The random
                // verifier stays in SberAuthUriBuilder, and only its derived challenge goes into
                // the login URI, as PKCE requires; the phone is passed along for this path.
                val context = requireContext()
                SberAuthUriBuilder.status = SberAuthState.IN_PROGRESS_CUSTOM_TAB
                val code_verifier = PkceUtils.generateRandomCodeVerifier(SecureRandom())
                val challenge = PkceUtils.deriveCodeVerifierChallenge(code_verifier)
                SberAuthUriBuilder.codeVerifier = code_verifier
                val loginUri = SberAuthUriBuilder.buildLoginUri(effect.authData, challenge, effect.phone)
                // The analytics event gets only the digits of the phone, so "+7 (900) 000-00-00"
                // is sent as 79000000000.
                val digitsOnly = effect.phone.filter { it.isDigit() }
                AnalyticsReporter.sendEvent(
                    mapOf(
                        "sber_auth_default_start" to AnalyticsReporter.withCommonParams(
                            mapOf("phone" to digitsOnly)
                        )
                    )
                )
                SID.Login.loginWithIDToCustomTab(context, loginUri)
            }

            is NativeAuthEvent -> {
                (router as PhoneAuthRouter)
                    .navigateToCodeConfirm(effect.phone)

            }

            // Builds the confirmation bottom sheet on each emission. Confirm sends SubmitPhone and
            // then dismisses the sheet, while cancel only dismisses it. If either button is
            // missing, the code falls through to the exception, which names the missing id.
            AuthSubmitted -> {
                val context = requireContext()
                val onConfirm = { viewModel.onAction(SubmitPhone) }
                val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.bottom_sheet_native_auth, null, false)
                var id = R.id.cancel_button
                val cancelButton = ViewFinder.findChildViewById<ButtonView>(view, id)
                if (cancelButton != null) {
                    id = R.id.confirm_button
                    val confirmButton = ViewFinder.findChildViewById<ButtonView>(view, id)
                    if (confirmButton != null) {
                        dialog.setContentView(view as LinearLayout)
                        confirmButton.setClickListenerWithDelay(300L) {
                            onConfirm()
                            dialog.dismiss()
                        }
                        cancelButton.setClickListenerWithDelay(300L) {
                            dialog.dismiss()
                        }
                        dialog.show()
                        // Returning here skips the missing-view exception that follows.
                        return
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            is SberAuthWithSid -> {
                // This path follows the same PKCE steps as the Custom Tab path but sets
                // IN_PROGRESS_SID, passes no phone to the URI, and logs no phone.
                val requireActivity = requireActivity()
                SberAuthUriBuilder.status = SberAuthState.IN_PROGRESS_SID
                val code_verifier = PkceUtils.generateRandomCodeVerifier(SecureRandom())
                val challenge = PkceUtils.deriveCodeVerifierChallenge(code_verifier)
                SberAuthUriBuilder.codeVerifier = code_verifier
                val loginUri = SberAuthUriBuilder.buildLoginUri(effect.authData, challenge, null)
                AnalyticsReporter.sendEvent(
                    mapOf("sber_auth_sid_start" to AnalyticsReporter.withCommonParams(mapOf<String, Any>()))
                )
                SID.Login.loginWithID(requireActivity, loginUri)
            }

            is AuthSkipped -> {
                // Clearing the field also removes the +7 prefix and fires the text listener with
                // length 0, which sends AuthInputChanged(false).
                binding!!.etInput.setText("")
            }
        }
    }
}
