/*
 * Hosts the authorization flow and turns an incoming sberIdAuth redirect into an auth state. On
 * create and on every new intent, the redirect URI is parsed and the result is written to the
 * AuthStateHolder obtained from Koin. After each such redirect, the Sber status in
 * SberAuthUriBuilder goes back to NOT_STARTED. The activity result starts as code 100 with the
 * launch intent, and finishWithLoyaltyCard can replace it.
 */
package ru.zenvenix.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsReporter
import app.login.sber.AuthStateHolder
import app.login.sber.SberAuthState
import app.login.sber.SberAuthUriBuilder
import app.login.sber.SdkAuthResult
import app.notification.NotificationPresentationModel
import app.sheet.BaseFragment
import app.state4.RootInsetsHost
import app.state4.UiUtils
import app.ui.applyStatusBar
import org.koin.android.ext.android.get
import ru.zenvenix.R
import views.ViewFinder
import ui.binding.ActivityAuthBinding

class AuthActivity : BaseFragment(), RootInsetsHost {

    private lateinit var binding: ActivityAuthBinding
    /**
     * Resolved from Koin on first access; the synchronized lazy delegate hands every later access
     * that same instance.
     */
    private val viewModel: AuthStateHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AuthStateHolder>() }

    override val rootView: View
        get() =
        (binding.loadingIndicator as ActivityAuthBinding).loadingIndicator as FrameLayout

    override fun applyWindowInsets(padding: NotificationPresentationModel) {
        UiUtils.showNotification(binding.root as ConstraintLayout, padding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the result first means the caller receives code 100 with the launch intent even
        // if nothing later replaces it.
        setResult(100, intent)
        val view = layoutInflater.inflate(R.layout.activity_auth, null, false)
        val stateLoadingId = R.id.state_loading
        val stateLoading = ViewFinder.findChildViewById<View>(view, stateLoadingId)
        // If state_loading is absent from the inflated layout, control falls through to the
        // exception below, which names the missing resource.
        if (stateLoading != null) {
            val loadingLayout = stateLoading as FrameLayout
            // Binding of the included loading layout
            val loadingBinding = ActivityAuthBinding(17, loadingLayout, loadingLayout)
            val root = view as ConstraintLayout
            // Binding of the activity layout
            binding = ActivityAuthBinding(0, root, loadingBinding)
            setContentView(root)
            applyStatusBar(R.color.grey_0)
            // When the activity is started by the redirect link itself, the URI is in the launch
            // intent, so it is handled here as well as in onNewIntent.
            handleRedirect(intent)
            return
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(stateLoadingId))
    }

    override fun onNewIntent(intent: Intent) {
        handleRedirect(intent)
        super.onNewIntent(intent)
    }

    private fun handleRedirect(intent: Intent) {
        val data = intent.data

        // Null intent data or any other host skips everything here, including the status reset.
        if (data?.host == "sberIdAuth") {
            val state = data.getQueryParameter("state")
            val code = data.getQueryParameter("code")

            val error = data.getQueryParameter("error")
            val error_code = data.getQueryParameter("error_code")

            // Success needs both state and code. If either is absent, the redirect counts as an
            // error, and the analytics message is built from error and error_code, each printed as
            // null when missing. For example, only error=denied gives "denied code=null".
            if (state != null && code != null) {
                viewModel.authState.value = SdkAuthResult(state, code)
                AnalyticsReporter.sendEvent(
                    mapOf("sber_auth_redirect_success" to AnalyticsReporter.withCommonParams(mapOf<String, Any>()))
                )
            } else {
                viewModel.authState.value = AuthStateHolder.ERROR
                AnalyticsReporter.sendEvent(
                    mapOf(
                        "sber_auth_redirect_error" to AnalyticsReporter.withCommonParams(
                            mapOf("error_message" to "$error code=$error_code")
                        )
                    )
                )
            }

            // Reached on both success and error, so a handled redirect always ends the in-progress
            // state set by the fragment.
            SberAuthUriBuilder.status = SberAuthState.NOT_STARTED
        }
    }

    /**
     * Only replaces the pending result with a fresh intent carrying loyaltyCardCreated=true under
     * the same code 100; it does not finish the activity.
     */
    fun finishWithLoyaltyCard() {
        val data = Intent()
        data.putExtra("loyaltyCardCreated", true)
        setResult(100, data)
    }
}
