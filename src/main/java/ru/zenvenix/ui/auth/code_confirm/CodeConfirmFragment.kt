/*
 * Drives the SMS code confirmation screen. It inflates the layout, collects the required children
 * into a MultiStateBinding, and forwards taps and typed text to CodeConfirmViewModel as actions.
 * The view model answers in two ways. It sends CodeConfirmState, which handleState draws into four
 * digit boxes, the resend button, the error line and the support number. It also sends one-shot
 * effects, which handleEffect turns into navigation, a dialer, a captcha page or an error
 * notification. The binding exists only between onCreateView and onDestroyView, so initViews,
 * handleState and handleEffect must run while the view is alive, as their non-null assertions
 * require.
 */
package ru.zenvenix.ui.auth.code_confirm

import analytics.ecommerce.EventDispatcher
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import ui.binding.ItemCardBinding
import ui.binding.MultiStateBinding
import codeconfirm.Back
import auth.codeconfirm.CaptchaAction
import auth.codeconfirm.CaptchaTokenBridge
import codeconfirm.Close
import codeconfirm.CodeConfirmEvent
import auth.codeconfirm.InputCode
import auth.codeconfirm.CodeConfirmAction
import functions.Callback
import auth.codeconfirm.CodeConfirmFragmentArgs
import auth.codeconfirm.CodeConfirmState
import auth.codeconfirm.CodeConfirmViewModel
import codeconfirm.CodeConfirmed
import auth.codeconfirm.DataProcessingPolicy
import codeconfirm.HidePolicy
import codeconfirm.NavigateToProfileInfo
import codeconfirm.RequestCaptcha
import auth.codeconfirm.ShowCaptcha
import codeconfirm.ShowSendError
import auth.codeconfirm.SupportCall
import androidx.core.content.ContextCompat as ColorCompat
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.findNavController
import app.indexing.IndexHolder
import kotlinx.coroutines.launch
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.notification.NotificationPresentationModel
import app.notification.NotificationStyle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.profile2.ProfileInfoFragmentArgs
import app.auth.phone.PhoneAuthRouter
import ru.zenvenix.R
import ru.zenvenix.ui.auth.AuthActivity
import ru.zenvenix.ui.main.profile.info.ProfileInfoType
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView
import app.ui.toolbar.CrossItem
import app.ui.toolbar.ToolbarModel
import app.state4.RootInsetsHost
import app.state4.ResourceText
import app.state4.UiUtils.navigateTo
import app.state4.UiUtils.openDialer
import app.state4.UiUtils.openWebsite
import uikit.setClickListenerWithDelay
import views.ViewFinder

/**
 * The base class ties together the state type CodeConfirmState, the effect type CaptchaAction
 * handled in handleEffect, the type CodeConfirmAction and the view model.
 */
class CodeConfirmFragment :
    BaseMviFragment<CodeConfirmState, CaptchaAction, CodeConfirmAction, CodeConfirmViewModel>(0) {

    override fun getConfig(): Screen2 = Screen2.AUTHORIZATION_SMS

    override fun getUserSession(): OrderSection = OrderSection.NOT_DEFINED

    /**
     * Koin builds the view model lazily and passes the navigation arguments as its parameter, so
     * first access must come after the fragment has its arguments.
     */
    override val viewModel: CodeConfirmViewModel by viewModel { parametersOf(parentViewModel) }
    private val navigation: PhoneAuthRouter by inject()

    /**
     * Despite its name, this holds the fragment's navigation arguments, read from the arguments
     * bundle.
     */
    private val parentViewModel by navArgs<CodeConfirmFragmentArgs>()
    /**
     * Kept nullable and cleared in onDestroyView, so the fragment does not hold the view tree
     * after its view is destroyed.
     */
    private var binding: MultiStateBinding? = null

    override fun onResume() {
        super.onResume()
        // Focus is requested again on every resume, so the edit text in the binding receives typed
        // digits after returning to the screen.
        lifecycleScope.launch {
            (binding?.thirdLabel as AppCompatEditText?)?.requestFocus()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_code_confirm, container, false)

        // Every child below is required by the layout; report the first one that is absent.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        // Each lookup fails fast through missingView, so a layout missing any listed ID crashes
        // here with the resource name rather than later on a cast.
        val btnHidePolicy = ViewFinder.findChildViewById<AppCompatImageView>(view, R.id.btn_hide_policy)
            ?: missingView(R.id.btn_hide_policy)
        val btnNewCode = ViewFinder.findChildViewById<ButtonView>(view, R.id.btn_new_code)
            ?: missingView(R.id.btn_new_code)
        // Each digit box is wrapped by ItemCardBinding.bindMask. handleState later casts four
        // binding fields back to ItemCardBinding to fill them.
        val code1 = ItemCardBinding.bindMask(
            ViewFinder.findChildViewById<View>(view, R.id.code1) ?: missingView(R.id.code1)
        )
        val code2 = ItemCardBinding.bindMask(
            ViewFinder.findChildViewById<View>(view, R.id.code2) ?: missingView(R.id.code2)
        )
        val code3 = ItemCardBinding.bindMask(
            ViewFinder.findChildViewById<View>(view, R.id.code3) ?: missingView(R.id.code3)
        )
        val code4 = ItemCardBinding.bindMask(
            ViewFinder.findChildViewById<View>(view, R.id.code4) ?: missingView(R.id.code4)
        )
        val etHiddenInput = ViewFinder.findChildViewById<AppCompatEditText>(view, R.id.et_hidden_input)
            ?: missingView(R.id.et_hidden_input)
        // lay_code, tv_help, tv_policy and tv_title are only checked for presence. They are not
        // passed to the binding.
        ViewFinder.findChildViewById<LinearLayout>(view, R.id.lay_code) ?: missingView(R.id.lay_code)
        val llPolicy = ViewFinder.findChildViewById<LinearLayout>(view, R.id.ll_policy)
            ?: missingView(R.id.ll_policy)
        val toolbar = ViewFinder.findChildViewById<ToolbarView>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val tvDesc = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.tv_desc)
            ?: missingView(R.id.tv_desc)
        val tvError = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.tv_error)
            ?: missingView(R.id.tv_error)
        ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.tv_help) ?: missingView(R.id.tv_help)
        ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.tv_policy) ?: missingView(R.id.tv_policy)
        val tvSupportNumber = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.tv_support_number)
            ?: missingView(R.id.tv_support_number)
        ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.tv_title) ?: missingView(R.id.tv_title)
        val webView = ViewFinder.findChildViewById<WebView>(view, R.id.web_view)
            ?: missingView(R.id.web_view)

        // The layout root must be a ConstraintLayout; any other root type throws
        // ClassCastException.
        val root = view as ConstraintLayout
        // Arguments are positional, so their order must match the MultiStateBinding constructor.
        binding = MultiStateBinding(
            root,
            btnHidePolicy,
            btnNewCode,
            code1,
            code2,
            code3,
            code4,
            etHiddenInput,
            llPolicy,
            toolbar,
            tvDesc,
            tvError,
            tvSupportNumber,
            webView,
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Writes the state's code value into the edit text on each emission. Observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { code ->
            (binding?.thirdLabel as AppCompatEditText?)?.setText(code.value)
        }
    }

    override fun initViews() {
        // Connects every user input to a view model action. The non-null assertion requires this
        // to run after onCreateView.
        binding!!.apply {
            (toolbarContainer as ToolbarView).setup(
                ToolbarModel(
                    closeAction = { viewModel.processAction(CodeConfirmEvent.OnBackPressed) },
                    trailing = CrossItem().apply {
                        // The trailing cross sends a different event from the close action, so the
                        // view model can tell the two apart.
                        onClick = Callback { viewModel.processAction(CodeConfirmEvent.OnBarCodeClosePressed) }
                    }
                )
            )
            // Tapping anywhere brings up the keyboard for the hidden code input.
            rootLayout.setClickListenerWithDelay(300L) {
                // The view guard skips showing the keyboard when the fragment has no view at the
                // moment the click is handled.
                view?.let {
                    (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                        thirdLabel as AppCompatEditText,
                        InputMethodManager.SHOW_IMPLICIT,
                    )
                }
            }
            (thirdLabel as AppCompatEditText).addTextChangedListener(afterTextChanged = {
                viewModel.processAction(InputCode(it.toString()))
            })
            // The resend, support-phone, policy and hide-policy taps all use
            // setClickListenerWithDelay with the same 300 value.
            appBarView.setClickListenerWithDelay(300L) {
                viewModel.processAction(CodeConfirmEvent.OnResendClicked)
            }
            (fourthLabel as AppCompatTextView).setClickListenerWithDelay(300L) {
                viewModel.processAction(CodeConfirmEvent.OnPhoneClicked)
            }
            scrollContainer.setClickListenerWithDelay(300L) {
                viewModel.processAction(CodeConfirmEvent.OnDataPolicyClicked)
            }
            frameView.setClickListenerWithDelay(300L) {
                viewModel.processAction(CodeConfirmEvent.OnHidePolicyClicked)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references. Any handleState or handleEffect call after this point would
        // fail on the non-null assertion.
        binding = null
    }

    /**
     * Each call rewrites every field, so a state without an error also clears the red styling and
     * hides the error text. The trailing let makes the expression return Unit, which the override
     * needs.
     */
    override fun handleState(state: CodeConfirmState) = binding!!.run {
        val hasError = state.error != null

        // The description is the localized prefix, a space, then the raw phone. For the digits,
        // getOrNull picks one character per box. With code "12", boxes one and two show 1 and 2,
        // and indices 2 and 3 give null, so those boxes show the empty placeholder. Characters
        // beyond the fourth are never shown.
        firstLabel.text = getString(R.string.code_confirm_code_sent_to_number) + " " + state.phone
        (toolbarView as ItemCardBinding).updateCodeDigit(state.code.getOrNull(0), hasError)
        (contentHolder as ItemCardBinding).updateCodeDigit(state.code.getOrNull(1), hasError)
        (listView as ItemCardBinding).updateCodeDigit(state.code.getOrNull(2), hasError)
        (seekBar as ItemCardBinding).updateCodeDigit(state.code.getOrNull(3), hasError)

        // A null buttonText leaves the previous button label in place, unlike the other fields,
        // which are always overwritten.
        state.buttonText?.let { input ->
            (appBarView as ButtonView).text = input.resolve(requireContext())
        }
        // The resend button is enabled only while the state allows resending.
        appBarView.isEnabled = state.isResendActivated
        secondLabel.text = state.error?.resolve(requireContext())
        // isInvisible keeps the error line's space in the layout, so showing an error does not
        // shift the views below it.
        secondLabel.isInvisible = state.error == null
        (fourthLabel as AppCompatTextView).text = state.supportPhone
    }.let { }

    override fun handleEffect(effect: CaptchaAction) {
        val mBinding = binding!!
        when (effect) {
            is CodeConfirmed -> {
                // Records an analytics event, then pops this screen off the back stack.
                EventDispatcher.dispatch(IndexHolder(7))
                findNavController().popBackStack()
            }

            is Close -> {
                // Closes the whole hosting activity, not just this screen.
                requireActivity().finish()
            }

            is NavigateToProfileInfo -> {
                val router = navigation
                val type: ProfileInfoType? = ProfileInfoType.NEW
                if (type == null) {
                    throw IllegalArgumentException(
                        "Argument \"type\" is marked as non-null but was passed a null value."
                    )
                }
                // The profile screen receives its arguments as a map holding ProfileInfoType.NEW
                // under the key "type". The map is converted to a bundle for the navigation action
                // from this screen.
                val arguments = HashMap<String, Any>()
                arguments["type"] = type
                router.navController.navigateTo(
                    R.id.action_nav_code_confirm_to_profile_info_navigation,
                    ProfileInfoFragmentArgs(arguments).toBundle(),
                )
            }

            is RequestCaptcha -> {
                // Hides the captcha WebView with isGone, which also removes its space from the
                // layout.
                lifecycleScope.launch {
                    (mBinding.footerView as WebView).isGone = true
                }
            }

            // Back is matched by equality rather than by type. The safe cast does nothing when the
            // host activity is not AuthActivity.
            Back -> {
                (requireActivity() as? AuthActivity)?.finishWithLoyaltyCard()
            }

            is SupportCall -> {
                // Opens the phone dialer with the number carried by the effect.
                requireActivity().openDialer(effect.phone)
            }

            is ShowCaptcha -> {
                (mBinding.footerView as WebView).apply {
                    // JavaScript is enabled and CaptchaTokenBridge is registered as NativeClient
                    // before loadUrl. This way the captcha page can reach the bridge from the page
                    // that this call loads.
                    settings.javaScriptEnabled = true
                    addJavascriptInterface(
                        CaptchaTokenBridge(this@CodeConfirmFragment),
                        "NativeClient"
                    )
                    loadUrl(effect.link)
                }
            }

            is ShowSendError -> {
                // The notification is built from string resources. It is shown only if the
                // activity implements RootInsetsHost; otherwise the effect has no visible result.
                val notification = NotificationPresentationModel(
                    ResourceText(R.string.code_confirm_error_send_code_title),
                    NotificationStyle.ERROR,
                    ResourceText(R.string.code_confirm_error_send_code_message),
                    R.drawable.ic_error_info,
                )
                (requireActivity() as? RootInsetsHost)?.applyWindowInsets(notification)
            }

            is DataProcessingPolicy -> {
                // Opens the captcha data-processing notice in the browser.
                requireContext().openWebsite("https://yandex.ru/legal/smartcaptcha_notice/ru/")
            }

            is HidePolicy -> {
                // Removes the policy block from the layout entirely instead of only hiding it.
                mBinding.scrollContainer.isGone = true
            }
        }
    }

    // Shows the entered digit in its box, or the empty card placeholder when there is none.
    fun ItemCardBinding.updateCodeDigit(c: Char?, hasError: Boolean) {
        // first is the empty-slot card and second is the digit text. Exactly one of them is
        // visible for a given c.
        val first = first as CardView
        val second = second as AppCompatTextView
        first.isGone = c != null
        // The card colour is set even while the card is hidden, so it already matches the error
        // state when the digit is deleted.
        first.setCardBackgroundColor(
            if (hasError) ColorCompat.getColor(requireContext(), R.color.system_error)
            else ColorCompat.getColor(requireContext(), R.color.grey_600)
        )
        second.isVisible = c != null
        // Text and colour change only when a digit exists, so a hidden text view keeps its old
        // text. For example, c of '5' with an error shows 5 in the system_error colour.
        c?.also {
            second.text = it.toString()
            second.setTextColor(ColorCompat.getColor(
                requireContext(), if (hasError) {
                    R.color.system_error
                } else {
                    R.color.grey_1200
                }
            ))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
