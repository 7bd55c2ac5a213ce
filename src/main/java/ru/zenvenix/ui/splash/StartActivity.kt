/*
 * Decides where a start goes. A sberIdAuth link carrying an unused code goes to AuthActivity, an
 * app already marked launched goes to MainActivity, and otherwise the splash layout is shown and
 * the view model initialized. A coupon id parsed from the link is emitted to couponIdFlow. After a
 * fixed cutoff date, an error message goes to throwableLiveData instead and the coupon link is
 * dropped. After permission request 1001, the injected auth state is refreshed and the same
 * auth-or-main routing runs again.
 */
package ru.zenvenix.ui.splash

import app.analytics.AnalyticsReporter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.login.sber.AuthStateHolder
import app.login.sber.SberAuthUriBuilder
import app.net.AppConfig
import failures.Failures
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import ru.zenvenix.ui.auth.AuthActivity
import ru.zenvenix.ui.main.MainActivity
import app.sheet.BaseFragment
import splash.SplashViewModel
import views.ViewLookup
import java.time.LocalDate

class StartActivity : BaseFragment() {
    private val viewModel: SplashViewModel by viewModel()
    private val sberStateLazy: AuthStateHolder by inject()
    override val rootView: View? = null

    // true, если код авторизации из ссылки уже был использован
    fun checkAndExpireCode(): Boolean {
        // A link without a code parameter returns false, which the callers treat as a fresh code,
        // so routing still goes to auth.
        val allow = intent.data?.getQueryParameter("code")

        if (allow != null) {
            // A code counts as used once an earlier routing to auth has added it to
            // SberAuthUriBuilder.entries.
            val isExpired = SberAuthUriBuilder.entries.contains(allow)

            if (isExpired) {
                val expiredCodePayload = mapOf("code" to allow)

                // The event is keyed sber_expired_code and carries the code merged with the common
                // analytics parameters.
                val codePayloadWithCommon = mapOf(
                    "sber_expired_code" to AnalyticsReporter.withCommonParams(expiredCodePayload),
                )
                AnalyticsReporter.sendEvent(codePayloadWithCommon)
            }
            if (isExpired) return true
        }
        return false
    }

    /**
     * Forwards the incoming intent, data URI included, to AuthActivity; setFlags replaces any
     * earlier flags with FLAG_ACTIVITY_CLEAR_TOP, and then this activity finishes.
     */
    fun openAuth() {
        ContextCompat.startActivity(
            this,
            intent
                .setClass(this, AuthActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
            null,
        )
        finish()
    }

    fun openMain() {
        ContextCompat.startActivity(
            this,
            intent
                .setClass(this, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
            null,
        )
        // Marking the app launched makes later starts skip the splash layout and route straight to
        // main or auth.
        AppConfig.current.launched = true
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Past the cutoff date, the view model gets an error message and coupon links are
        // discarded.
        val isDebugDeprecated = LocalDate.now().isAfter(LocalDate.of(2026, 5, 31))

        if (isDebugDeprecated) viewModel.viewModelScope.launch {
            viewModel.throwableLiveData.emit("deprecated debug build")
        }

        // Example: a link with host coupon and path 42 yields 42, a link with path coupon/42
        // yields 42, and anything else yields null.
        val couponId = intent?.data?.run {
            when {
                host == "coupon" -> pathSegments.getOrNull(0)
                pathSegments.getOrNull(0) == "coupon" -> pathSegments.getOrNull(1)
                else -> null
            }
        }

        if (couponId != null) {
            if (isDebugDeprecated) {
                // Clearing the data also stops the sberIdAuth check below from matching this
                // intent.
                intent.data = null
            } else viewModel.viewModelScope.launch {
                viewModel.couponIdFlow.emit(couponId)
            }
        }

        if (intent?.data?.host == "sberIdAuth" &&
            AppConfig.current.launched &&
            !checkAndExpireCode()
        ) {
            // The code is stored before leaving, so a second start with the same link counts as
            // expired and goes to main.
            intent.data?.getQueryParameter("code")?.let {
                SberAuthUriBuilder.entries.add(it)
            }
            openAuth()
            return
        }

        if (intent != null && AppConfig.current.launched) {
            openMain()
            return
        }

        // First launch: show the splash layout, which must contain the nav host container.
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        val navHostFragmentId = R.id.nav_host_fragment_activity_start
        val navHostFragment: FragmentContainerView? = ViewLookup.findChildViewById(view, navHostFragmentId)
        if (navHostFragment != null) {
            setContentView(view as FrameLayout)

            lifecycleScope.launch {
                viewModel.initialize(this@StartActivity)
            }
            return
        }
        Failures.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(navHostFragmentId))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1001) {

            val sberState = sberStateLazy
            // refresh runs asynchronously in the holder's own scope, and the routing below does
            // not wait for it.
            sberState.scope.launch {
                sberState.refresh()
            }

            // Unlike onCreate, this path does not require the app to be launched already.
            if (intent?.data?.host == "sberIdAuth" && !checkAndExpireCode()) {

                intent.data?.getQueryParameter("code")?.let {
                    SberAuthUriBuilder.entries.add(it)
                }
                openAuth()
                return
            }
            openMain()
        }
    }
}
