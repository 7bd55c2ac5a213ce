/*
 * Runs the phone-number sign-in screen. The user can type or pick a phone number, or sign in
 * through an external service, and each request goes to AuthViewModel. The view model's flows are
 * collected while the view is at least STARTED. Each value goes to a handler that toggles loading
 * and then navigates, makes the next view-model call, or shows an error. The shared
 * isServicesVisible flag decides what the confirm button and Back do. A value on authCompleted
 * removes this screen from the back stack with a success result.
 */
package com.quarovex.ui.auth_phone

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AppLogger
import analytics.GalveNorEvents
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import auth.AuthArgs
import auth.AuthViewModel
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.quarovex.GorzdravApplication
import com.quarovex.clean.domain.models.ActionRegisterStatus
import com.quarovex.clean.domain.models.Client
import com.quarovex.clean.domain.models.ExternalRegister
import com.quarovex.databinding.FragmentAuthBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.auth_phone.external_register.ExternalAuthServices
import com.quarovex.ui.web.WebActivity
import com.quarovex.valueobject.AuthResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resource.Resource
import utils.PhoneFormatter
import reactivecircus.flowbinding.android.view.clicks
import utils.showErrorMessage
import utils.textWithLink
import utils.toErrorMessage

/**
 * Авторизация по номеру телефона
 */
class AuthFragment : BaseFragment(R.layout.fragment_auth) {

    /**
     * The viewModels delegate reads this factory lazily on first access, so injection must happen
     * before viewModel is first used.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var galveNorEvents: GalveNorEvents

    private val viewBinding: FragmentAuthBinding by viewBinding(FragmentAuthBinding::bind)
    private val viewModel by viewModels<AuthViewModel> { viewModelFactory }

    private val navArgs: AuthArgs by navArgs()
    /**
     * Makes the phone hint picker open automatically at most once per fragment instance.
     */
    private var showHint = true

    /**
     * Launchers are registered as field initializers because the Activity Result API requires
     * registration before the fragment reaches CREATED.
     */
    private val hintLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { onCredentialResult(it) }
    /**
     * Built from the application context, so the SDK can be created before the fragment is
     * attached.
     */
    private val yandexAuthSdk = com.yandex.authsdk.YandexAuthSdk.create(com.yandex.authsdk.YandexAuthOptions(GorzdravApplication.appContext))
    private val yandexAuthLauncher = registerForActivityResult(yandexAuthSdk.contract) { handleYandexResult(it) }

    private val tinkoffAuthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onTinkoffResult(it) }

    private val vkCallback = object : com.vk.id.auth.VKIDAuthCallback {
        override fun onAuth(accessToken: com.vk.id.AccessToken) {
            // The VK access token string is the whole payload for the external-service sign-in.
            viewModel.authByService(
                services = ExternalAuthServices.VK,
                payload = accessToken.token
            )
        }

        override fun onFail(fail: com.vk.id.VKIDAuthFail) {}
    }

    /**
     * Установка состояния отображения авторизации
     */
    private fun applyServicesVisibility(isVisible: Boolean) {
        // When services are shown, the frequency label becomes INVISIBLE rather than GONE, so it
        // keeps its layout space; isVisible=false shows it and switches the title to
        // label_auth_services.
        viewBinding.authenticationServices.isVisible = isVisible
        viewBinding.orLabel.isVisible = isVisible
        viewBinding.frequencyLabel.isInvisible = !isVisible
        viewBinding.authLabel.text = getString(if (isVisible) R.string.label_auth_2 else R.string.label_auth_services)
    }

    private fun popBackWithResult(withSuccess: Boolean) {
        // "AUTH_RESULT_KEY" is used both as the fragment result key and as the boolean key in the
        // bundle; a failed exit sets no result at all.
        if (withSuccess) {
            setFragmentResult("AUTH_RESULT_KEY", Bundle().apply { putBoolean("AUTH_RESULT_KEY", true) })
        }
        // Inclusive pop removes the auth destination itself along with anything above it.
        findNavController().popBackStack(R.id.auth, true)
    }

    /**
     * Обработка ответа с кодом авторизации
     */
    private fun processAuthResource(resource: Resource<AuthResponse>) {
        // Loading is set on every emission, so a SUCCESS or ERROR value also hides the progress
        // indicator.
        setLoading(resource.isLoading)
        when (resource.status) {
            Resource.Status.SUCCESS -> resource.data?.also(::navigateToConfirm)
            Resource.Status.ERROR -> {
                resource.error?.also { error ->
                    (activity ?: return).let { Analytics.trackError(error.toErrorMessage(it)) }
                    showError(error)
                }
            }
            else -> {}
        }
    }

    /**
     * Обработка информации о зарегистрированном клиенте
     */
    private fun processClientResource(resource: Resource<Client>) {
        setLoading(resource.isLoading)
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.let { client ->
                    client.authToken = viewModel.authToken.value ?: ""

                    viewModel.saveClient(client)
                    galveNorEvents.trackAuthorization(client)
                }
            }
            Resource.Status.ERROR -> showError(resource.error)
            Resource.Status.LOADING -> {}
        }
    }

    /**
     * Обработка результата попытки регистрации после
     * авторизации через внешний сервис
     */
    private fun processExternalRegisterResource(resource: Resource<ExternalRegister>) {
        setLoading(resource.isLoading)
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.let { data ->
                    when (data.action) {
                        // EXTERNAL_REGISTER opens registration; REQUIRED_PHONE hides the services
                        // so the user types a phone number; a null action logs in with the
                        // returned token; other actions do nothing.
                        ActionRegisterStatus.EXTERNAL_REGISTER -> navigateByRegisterAction(data)
                        ActionRegisterStatus.REQUIRED_PHONE -> viewModel.setServicesVisible(false)
                        // A null token returns from the handler silently, so no login is
                        // attempted.
                        null -> viewModel.loginWithToken(data.authToken ?: return)
                        else -> {}
                    }
                }
            }
            Resource.Status.ERROR -> showError(resource.error)
            else -> {}
        }
    }

    /**
     * Обработка состояния результата авторизации через
     * Yandex
     */
    private fun handleYandexResult(result: com.yandex.authsdk.YandexAuthResult) {
        // Only Success forwards the token; Cancelled and Failure leave the screen unchanged.
        when (result) {
            is com.yandex.authsdk.YandexAuthResult.Success -> viewModel.authByService(
                services = ExternalAuthServices.YANDEX,
                payload = result.token.value
            )
            is com.yandex.authsdk.YandexAuthResult.Cancelled -> {}
            is com.yandex.authsdk.YandexAuthResult.Failure -> {}
        }
    }

    private fun trackAuthEvent() {
        AppLogger.logEvent(AnalyticsEvent.authCodeRequested())
    }

    /**
     * Переход к вводу кода подтверждения
     */
    private fun navigateToConfirm(authResponse: AuthResponse) {
        // The phone is the field text as shaped by the PhoneFormatter watcher; a missing masked
        // phone or session becomes an empty string, and nextTry is narrowed with toInt for the
        // resend timer.
        findNavController().navigate(
            AuthFragmentDirections.toConfirm(
                phone = viewBinding.phone.text.toString(),
                maskedPhone = authResponse.phone ?: "",
                session = authResponse.session ?: "",
                reSendTime = authResponse.nextTry.toInt(),
                externalAuthService = viewModel.externalAuthService
            )
        )
    }

    private fun navigateByRegisterAction(data: ExternalRegister) {
        // Either elvis return leaves the method before navigate is called, so a missing token or
        // action means no navigation.
        findNavController().navigate(
            AuthFragmentDirections.toExternalRegister(
                sessionId = data.authToken ?: return,
                action = data.action ?: return,
                externalAuthService = viewModel.externalAuthService
            )
        )
    }

    /**
     * Подстановка номера, выбранного в системном окне подбора номеров
     */
    private fun onCredentialResult(result: ActivityResult) {
        // The credential id carries the picked phone number; an empty id is ignored.
        val credential = result.data?.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
        if (credential != null) {
            val id = credential.id
            if (id.isNotEmpty()) {
                viewBinding.phone.setText(id)
                // Picking a number fills the field and immediately requests a code without the
                // confirm button.
                requestAuthCode(id)
            }
        }
    }

    /**
     * Обработка результата авторизации через Tinkoff
     */
    private fun onTinkoffResult(result: ActivityResult) {
        // Only RESULT_OK with data is handled; an "error" extra only clears loading, and a missing
        // code or code_verifier leaves everything unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                if (intent.getStringExtra("error") != null) {
                    lifecycleScope.launch { setLoading(false) }
                } else {
                    val code = intent.getStringExtra("code") ?: return@let
                    val codeVerifier = intent.getStringExtra("code_verifier") ?: return@let
                    // The code goes as the payload, and the verifier goes in the extra map under
                    // "code_verifier".
                    viewModel.authByService(
                        ExternalAuthServices.TINKOFF,
                        code,
                        mapOf("code_verifier" to codeVerifier)
                    )
                }
            }
        }
    }

    /**
     * Запрос номера телефона из системного окна подбора номеров
     */
    private fun requestPhoneHint() {
        val request = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()
        // The hint intent asks only for phone-number identifiers, as set on the request above.
        val intent = Credentials.getClient(requireActivity()).getHintPickerIntent(request)

        // Launch failures are printed and otherwise ignored, so the screen stays with an empty
        // field.
        try {
            hintLauncher.launch(IntentSenderRequest.Builder(intent.intentSender).build())
        } catch (exception: IntentSender.SendIntentException) {
            exception.printStackTrace()
        } catch (exception: ActivityNotFoundException) {
            exception.printStackTrace()
        }
    }

    /**
     * Запрос кода подтверждения
     */
    private fun requestAuthCode(phone: String) {
        // The event is logged before the number is normalized with formatPhone and sent.
        trackAuthEvent()
        viewModel.requestCode(PhoneFormatter.formatPhone(phone))
    }

    /**
     * While loading, the phone field and both service buttons stop accepting clicks; confirm is
     * hidden instead by setLoading.
     */
    private fun setInputsClickable(isLoading: Boolean) {
        with(viewBinding) {
            phone.isClickable = !isLoading
            yandexId.isClickable = !isLoading
            vkId.isClickable = !isLoading
        }
    }

    private fun showError(error: Throwable?) {
        error?.let {
            it.showErrorMessage(
                viewBinding.root.context,
                analyticsScreenName = "Login Phone"
            )
        }
    }

    fun setLoading(isLoading: Boolean) {
        with(viewBinding) {
            // The confirm button and the progress indicator swap places, so only one is visible at
            // a time.
            confirm.isVisible = !isLoading
            progress.isVisible = isLoading
        }
        setInputsClickable(isLoading)
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreen("\u044d\u043a\u0440\u0430\u043d_\u0412\u0432\u043e\u0434\u041d\u043e\u043c\u0435\u0440\u0430\u0422\u0435\u043b\u0435\u0444\u043e\u043d\u0430")

        // A number prefilled from navArgs skips the picker. The flag is cleared before launching
        // because returning from the picker calls onResume again.
        if (viewBinding.phone.text.isNullOrEmpty() && showHint) {
            showHint = false
            requestPhoneHint()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            phone.setText(navArgs.phone)
            // Confirm is enabled only while the field has text.
            phone.doAfterTextChanged { confirm.isEnabled = !it.isNullOrEmpty() }
            phone.addTextChangedListener(PhoneFormatter())
            // The 18-character limit counts the characters the formatter inserts.
            phone.filters = arrayOf(InputFilter.LengthFilter(18))
            // On the first focus change, the text is set again so it passes through
            // PhoneFormatter, and then the listener removes itself. The caret move is posted so it
            // runs after that update.
            phone.setOnFocusChangeListener { _, _ ->
                phone.setText(phone.text.toString())
                phone.setOnFocusChangeListener(null)
                with (phone) { post { setSelection(length()) } }
            }
            agreement.textWithLink(R.string.label_auth_agreement) {
                WebActivity.start(requireContext(), 0)
            }
            // Blank input is dropped. With services visible, confirm starts TinkoffAuthActivity
            // with the formatted phone; otherwise it requests an auth code. Both branches log the
            // code-requested event.
            confirm.clicks()
                .map { !phone.text.isNullOrBlank() }
                .filter { it }
                .onEach {
                    if (viewModel.isServicesVisible.value) {
                        val intent = Intent(context, TinkoffAuthActivity::class.java)
                        intent.putExtra("tinkoff_auth_phone", PhoneFormatter.formatPhone(phone.text.toString()))
                        tinkoffAuthLauncher.launch(intent)

                        trackAuthEvent()
                    } else {
                        requestAuthCode(phone.text.toString())
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            yandexId.clicks()
                .onEach { yandexAuthLauncher.launch(com.yandex.authsdk.YandexAuthLoginOptions()) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            vkId.clicks()
                .onEach {
                    // Authorization needs an attached activity; without one the click does
                    // nothing.
                    activity?.let {
                        com.vk.id.VKID.instance.let { sdkInstance ->
                            sdkInstance.authorize(it, vkCallback, com.vk.id.auth.VKIDAuthParams.Builder().apply {
                                // VK authorization asks for the phone and email scopes.
                                scopes = setOf("phone", "email")
                            }.build())
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // One captured owner is used by all collectors below. repeatOnLifecycle starts each
        // collection at STARTED and cancels it at STOPPED.
        val lifecycleOwner = viewLifecycleOwner
        with(viewModel) {
            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    authResult.collect { processAuthResource(it) }
                }
            }

            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    externalRegisterResult.collect { processExternalRegisterResource(it) }
                }
            }

            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    isServicesVisible.collect { applyServicesVisibility(it) }
                }
            }

            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    clientResult.collect { processClientResource(it) }
                }
            }

            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Any value on authCompleted closes the screen with a success result.
                    authCompleted.collect { popBackWithResult(withSuccess = true) }
                }
            }
        }

        // The callback is tied to the view lifecycle and is removed with the view. With services
        // visible, Back leaves without a result; in phone-only mode it brings the services back
        // instead.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                with (viewModel) {
                    if (isServicesVisible.value) {
                        popBackWithResult(withSuccess = false)
                    } else {
                        setServicesVisible(true)
                    }
                }
            }
        })
    }

    companion object
}
