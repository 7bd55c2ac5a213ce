/*
 * Hosts a web sign-in step in a WebView that is the layout's root. The view model is built by Koin
 * from the navigation arguments and emits two things: UrlState, whose url the WebView loads, and
 * one-off events, which this fragment turns into navigation or into finishing the activity. Back
 * presses go to the view model as OnBackClicked instead of popping the back stack. binding exists
 * only between onCreateView and onDestroyView.
 */
package ru.zenvenix.ui.auth.tinkoff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.phone.PhoneAuthRouter
import app.profile2.ProfileInfoFragmentArgs
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.sheet.ViewAction
import app.state3.TinkoffAuthFragmentArgs
import app.state3.TinkoffAuthViewModel
import app.state3.UrlState
import app.state4.UiUtils.navigateTo as navigateSafe
import payment.ui.FragmentWebViewClient
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.parameter.parametersOf
import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentTinkoffAuthBinding
import ru.zenvenix.ui.auth.AuthActivity
import ru.zenvenix.ui.main.profile.info.ProfileInfoType

class TinkoffAuthFragment :
    BaseMviFragment<UrlState, TinkoffAuthViewModel.ViewEvent,
            ViewAction, TinkoffAuthViewModel>(0) {

    override fun getConfig(): Screen2 = Screen2.AUTHORIZATION
    override fun getUserSession(): OrderSection = OrderSection.NOT_DEFINED
    private val navigator: PhoneAuthRouter by lazy { PhoneAuthRouter(findNavController()) }
    private val args: TinkoffAuthFragmentArgs by navArgs()
    /**
     * Passes the navigation args to the view model's Koin definition; the delegate is lazy, so
     * args are read on first use.
     */
    private val vm: TinkoffAuthViewModel by koinViewModel { parametersOf(args) }
    override val viewModel: TinkoffAuthViewModel get() = vm

    private var binding: FragmentTinkoffAuthBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_tinkoff_auth, container, false)
        // Set here and cleared in onDestroyView, so the non-null assertions below rely on the view
        // existing.
        binding = FragmentTinkoffAuthBinding.bind(rootView)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Uses binding!!, so it must run after onCreateView. The back callback is tied to
     * viewLifecycleOwner, so it is removed with the view, and a recreated view registers a new
     * one.
     */
    override fun initViews() {
        val webView = binding!!.root
        webView.settings.domStorageEnabled = true;
        webView.settings.javaScriptEnabled = true;
        webView.webViewClient = FragmentWebViewClient(this, 1)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            viewModel.onAction(TinkoffAuthViewModel.ViewAction.OnBackClicked)
        }
    }

    override fun handleEffect(event: TinkoffAuthViewModel.ViewEvent) {
        when (event) {
            // Finishes the whole host activity, leaving this flow.
            TinkoffAuthViewModel.ViewEvent.RestartFlowEvent -> requireActivity().finish()
            TinkoffAuthViewModel.ViewEvent.GoToNewUserEvent -> {
                // Opens the profile screen in NEW mode, passing the type under the "type" key of
                // ProfileInfoFragmentArgs.
                val bundle = ProfileInfoFragmentArgs(hashMapOf<String, Any>("type" to ProfileInfoType.NEW)).toBundle()
                navigator.navController.navigateSafe(R.id.action_tinkoffAuthFragment_to_nav_profile, bundle)
            }
            // Because of the safe cast, a host other than AuthActivity does nothing on this event.
            TinkoffAuthViewModel.ViewEvent.ErrorEvent -> (requireActivity() as? AuthActivity)?.finishWithLoyaltyCard()
            // Carries the phone from this fragment's navigation arguments into the code
            // confirmation screen (this screen's own action to it).
            TinkoffAuthViewModel.ViewEvent.GoToCreatePinEvent ->
                navigator.navController.navigateSafe(R.id.action_tinkoffAuthFragment_to_nav_code_confirm, bundleOf("phone" to args.phone))
        }
    }

    override fun handleState(state: UrlState) {
        // Each state handed here is loaded, so an emission with the same url loads the page again.
        binding!!.root.loadUrl(state.url)
    }

}
