/*
 * Runs the SMS confirmation-code screen. The user types a four-digit code, or the SmsRetriever
 * broadcast fills it in, and the confirm button checks it and passes it to
 * AuthViewModel.submitCode. Five view-model flows are collected while the view is at least
 * STARTED. The confirm-code result leads to registration or to a token login, the client result
 * leads to registration or to saving the client, and authCompleted posts a fragment result and
 * pops back past R.id.auth. The navigating flag decides whether onDestroyView clears the current
 * AuthSession, and a CountDownTimer records the remaining milliseconds.
 */
package com.quarovex.ui.auth_confirm_code

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.quarovex.clean.domain.models.ActionRegisterStatus
import com.quarovex.clean.domain.models.Client
import com.quarovex.clean.domain.models.ConfirmCode
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.AuthResponse
import auth.AuthViewModel
import en.ConfirmCodeFragmentArgs
import utils.errorMessage
import extensions.showError
import ip.toTick
import reactivecircus.flowbinding.android.view.clicks
import java.util.regex.Pattern
import javax.inject.Inject
import jp.AuthSession
import jp.AuthSessionCleaner
import reactivecircus.flowbinding.android.widget.textChanges
import com.quarovex.databinding.FragmentConfirmCodeBinding
import base.BaseFragment
import analytics.Analytics
import analytics.AnalyticsEvents
import analytics.AppLogger
import analytics.GalveNorEvents
import resource.Resource
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ConfirmCodeFragment : BaseFragment(R.layout.fragment_confirm_code) {

    private val binding by viewBinding(FragmentConfirmCodeBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<AuthViewModel> { viewModelFactory }

    @Inject
    lateinit var galveNorEvents: GalveNorEvents

    /**
     * Created lazily and then kept, so onResume and onPause register and unregister the same
     * receiver instance.
     */
    private val smsReceiver by lazy { SmsReceiver() }

    /**
     * Holds the running timer so a restart or onDestroyView can cancel it; at most one timer is
     * started through this field at a time.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Updated once per second by the timer's onTick.
     */
    private var remainingMillis = 0L

    private val navArgs: ConfirmCodeFragmentArgs by navArgs()

    /** Set once we navigate on to registration; the auth session is then kept on destroy. */
    private var navigating = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the countdown so its callbacks stop once the view is gone.
        countDownTimer?.cancel()
        // Leaving the screen any other way than toward registration clears the AuthSession; the
        // registration routes set navigating first, so their session survives.
        if (!navigating) {
            AuthSessionCleaner.clear(AuthSession.get())
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught here so onPause cannot crash.
            requireContext().unregisterReceiver(smsReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreen("экран_КодПодтверждения")
        Analytics.trackResume()
        // Registered only while the fragment is resumed and paired with the unregister in onPause,
        // so SMS broadcasts are handled only while the screen is in the foreground.
        ContextCompat.registerReceiver(
            requireContext(),
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts listening before the UI is wired, so an SMS that arrives early can still be
        // caught.
        startSmsRetriever()
        setupPhoneGreeting()
        setupCodeInput()
        setupConfirmButton()
        // On a fresh start savedInstanceState is null, so the timer length comes from the nav args
        // alone.
        startCountdown(savedInstanceState)
        collectViewModelFlows()
    }

    private fun setupPhoneGreeting() {
        binding.sentPhoneLabel.text = String.format(
            getString(R.string.sent_phone_number_label),
            navArgs.phoneNumber
        )
    }

    private fun setupCodeInput() {
        binding.verification.apply {
            // Any edit removes the message under the field, so an old error does not stay next to
            // a corrected code.
            doAfterTextChanged { binding.errorText.text = null }
            textChanges()
                .onEach { binding.verification.error = null }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun setupConfirmButton() {
        // Clicks pass through validateCode first; a code that is not four characters shows the
        // error and is never submitted.
        binding.confirm.clicks()
            .filter { validateCode() }
            .onEach {
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                // Hides the keyboard so the progress indicator and any error text are not covered.
                imm?.hideSoftInputFromWindow(requireView().windowToken, 0)
                AppLogger.logEvent(AnalyticsEvents.confirmCodeEvent())
                // Submits the raw phone number from the nav args, not the formatted one shown in
                // the greeting.
                viewModel.submitCode(navArgs.rawPhone, enteredCode)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun collectViewModelFlows() {
        // Each flow gets its own coroutine because collect suspends, so one collector cannot block
        // another; flowWithLifecycle pauses collection below STARTED and restarts it on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.confirmCode
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleConfirmCodeResource(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.authResult
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleAuthResource(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.clientResult
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleClientResource(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.authCompleted
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { _ ->
                    navigateAfterAuthResult()
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.smsCodeFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { binding.verification.setText(it) }
        }
    }

    /**
     * Reports a successful auth to the caller and pops back past the auth screen.
     */
    private fun navigateAfterAuthResult() {
        // The same string serves as the result key and the bundle key, so the caller reads the
        // boolean with the key it listened on.
        setFragmentResult("AUTH_RESULT_KEY", bundleOf("AUTH_RESULT_KEY" to true))

        findNavController().popBackStack(R.id.auth, true)
    }

    /**
     * Navigates to registration with the given auth token and action.
     */
    private fun navigateToRegistration(authToken: String, action: ActionRegisterStatus?) {
        Analytics.trackLoginStart()
        // Set before navigating so the onDestroyView that follows keeps the auth session.
        navigating = true // keep auth session alive for registration flow

        findNavController().navigate(
            ConfirmCodeFragmentDirections.toRegistration(
                authToken,
                action ?: return,
                navArgs.sourceScreen
            )
        )
    }

    /**
     * Navigates to registration with the phone and the confirm code response.
     */
    private fun navigateWithConfirmCode(response: ConfirmCode) {
        navigating = true // keep auth session alive for registration flow

        findNavController().navigate(
            ConfirmCodeFragmentDirections.toRegistrationFromConfirm(
                navArgs.phone,
                response.authToken,
                response.action ?: return,
                navArgs.sourceScreen
            )
        )
    }

    /**
     * Drives the progress indicator from the loading state, then handles each outcome of
     * submitCode.
     */
    private fun handleConfirmCodeResource(resource: Resource<ConfirmCode>) {
        showProgress(resource.isLoading)
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val response = resource.data ?: return
                // REGISTER and EXTERNAL_REGISTER go to registration with the token, UPDATE goes
                // with the phone as well, and any other action, null included, logs in with the
                // token.
                when (response.action) {
                    ActionRegisterStatus.REGISTER,
                    ActionRegisterStatus.EXTERNAL_REGISTER -> navigateToRegistration(response.authToken, response.action)
                    ActionRegisterStatus.UPDATE -> navigateWithConfirmCode(response)
                    else -> viewModel.loginWithToken(response.authToken)
                }
            }
            Resource.Status.ERROR -> {
                val errorText = resource.error?.errorMessage(requireContext())

                binding.errorText.text = errorText
                // Colors the code field's underline red to go with the error text above it.
                binding.verification.setBottomSelectedColor(R.color.danger)
                Analytics.trackError(errorText, "Login SMS")
            }
            else -> {}
        }
    }

    private fun handleAuthResource(resource: Resource<AuthResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A new auth response restarts the countdown from its nextTry value.
                resource.data?.let { startCountdownFromResponse(it) }
            }
            Resource.Status.ERROR -> {
                resource.error?.let { it.showError(requireContext(), category = "Login SMS") }
            }
            else -> {}
        }
    }

    private fun handleClientResource(resource: Resource<Client>) {
        showProgress(resource.isLoading)
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A success with no data does nothing.
                val client = resource.data ?: return
                // Сохраняем токен в объекте клиента
                val authToken = viewModel.confirmCode.value.data?.authToken ?: ""
                // A client with no card number is sent to registration with UPDATE; otherwise the
                // token is stored on the client and the client is saved and tracked.
                if (client.cardNumber == null) {
                    // Нет карты лояльности — нужна регистрация
                    navigateToRegistration(authToken, ActionRegisterStatus.UPDATE)
                } else {
                    client.authToken = authToken
                    viewModel.saveClient(client)
                    galveNorEvents.trackAuthorization(client)
                }
            }
            else -> {}
        }
    }

    private fun startCountdownFromResponse(response: AuthResponse) {
        // Puts nextTry under the same key startCountdown reads, so one code path handles nav args,
        // saved state and fresh responses.
        startCountdown(bundleOf("state_tick" to response.nextTry))
    }

    private fun startCountdown(savedInstanceState: Bundle?) {
        var tick = navArgs.nextTry.toTick()

        // When a bundle is supplied, its state_tick value replaces the value from the nav args.
        savedInstanceState?.let { state -> tick = state.getLong("state_tick").toTick() }

        val timer = object : CountDownTimer(tick, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
            }

            override fun onFinish() {}
        }
        // Cancels any running timer before starting the new one, so two timers never write
        // remainingMillis at once.
        countDownTimer?.cancel()
        timer.start()
        countDownTimer = timer
    }

    private val enteredCode: String
        get() = binding.verification.text.toString()

    private fun startSmsRetriever() {
        // Each call arms the retriever for the next matching SMS, so it must be called again after
        // every broadcast.
        SmsRetriever.getClient(requireActivity().application).startSmsRetriever()
    }

    private inner class SmsReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                // Restart listening for the next SMS
                startSmsRetriever()

                val extras = intent.extras ?: return
                // Android 13 and later use the typed Parcelable lookup; older versions fall back
                // to the untyped getParcelable.
                val smsRetrieverStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleCompat.getParcelable(
                        extras,
                        SmsRetriever.EXTRA_STATUS,
                        Status::class.java
                    )
                } else {
                    extras.getParcelable<Status>(SmsRetriever.EXTRA_STATUS)
                }

                // Only SUCCESS fills in the code; every other status, or a missing status, is
                // ignored.
                when (smsRetrieverStatus?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                        if (!message.isNullOrEmpty()) {
                            // Takes the first run of exactly four digits between word boundaries.
                            // In "Code 4821 valid" the match is 4821, but "12345" gives no match
                            // because no boundary follows its fourth digit.
                            val matcher = Pattern.compile("\\b(\\d{4})\\b").matcher(message)
                            if (matcher.find()) {
                                binding.verification.setText(matcher.group())
                            }
                        }
                    }
                }
            }
        }
    }

    private fun validateCode(): Boolean {
        binding.verification.error = null
        // Only the length is checked: "123" fails and shows the four-digit error, while "1234"
        // passes.
        if (binding.verification.text.toString().length != 4) {
            binding.errorText.text = getString(R.string.error_input_four_numbers)
            binding.verification.setBottomSelectedColor(R.color.danger)
            return false
        }
        return true
    }

    fun showProgress(show: Boolean) {
        // isInvisible keeps the button's layout space, so swapping it with the progress indicator
        // does not shift the layout.
        binding.confirm.isInvisible = show
        binding.progress.isVisible = show
    }
}
