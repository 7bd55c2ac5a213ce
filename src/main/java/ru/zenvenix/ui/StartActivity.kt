/*
 * Entry activity that shows the splash layout, runs the startup sequence and hands off to
 * MainActivity. The process-wide AppSession restarted flag records that MainActivity was opened,
 * so a later onCreate skips the splash. A permission result with request code 1001 also reloads
 * the authorization state and forwards to MainActivity.
 */
package ru.zenvenix.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import navigation.BaseActivity
import navigation.runStartup
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import ru.zenvenix.ui.main.MainActivity
import session.AppSession
import viewmodel.AuthViewModel
import viewmodel.NavigationViewModel
import viewmodel.loadAuthorizationState

/**
 * Активность StartActivity.
 *
 */
class StartActivity : BaseActivity() {

    /**
     * Koin resolves both view models lazily, on first access.
     */
    private val navigationViewModel by viewModel<NavigationViewModel>()
    private val authViewModel by viewModel<AuthViewModel>()

    /**
     * The method of being called on create activity.
     *
     * @param savedInstanceState [Bundle]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate, with transparent system bars in both
        // light and dark mode.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
            ),
        )
        super.onCreate(savedInstanceState)
        // When the restarted flag is already set, the splash layout is never inflated and startup
        // does not run again.
        if (intent != null && AppSession.get().restarted) {
            openMainActivity()
            return
        }
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        val navHostFragmentActivityStart = R.id.nav_host_fragment_activity_start
        // The layout is unusable without its navigation host.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, navHostFragmentActivityStart) == null) {
            val resourceName = view.resources.getResourceName(navHostFragmentActivityStart)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast throws ClassCastException if the layout root is not a FrameLayout.
        setContentView(view as FrameLayout)
        // runStartup runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            runStartup(
                activity = this@StartActivity
            )
        }
    }

    /**
     * Проверка требуемых прав доступа.
     *
     * @param requestCode The request code passed in [ActivityCompat.requestPermissions]
     * @param permissions The requested permissions
     * @param grantResults The grant results for the corresponding permissions
     * which is either [android.content.pm.PackageManager.PERMISSION_GRANTED]
     * or [android.content.pm.PackageManager.PERMISSION_DENIED]. Never null.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only request code 1001 is handled, and any other code gets just the superclass
            // behaviour.
            1001 -> {
                val viewModel = authViewModel
                // The authorization state loads in the view model's own scope, and
                // openMainActivity does not wait for it to finish.
                viewModel.scope.launch {
                    loadAuthorizationState(viewModel)
                }
                openMainActivity()
            }
        }
    }

    override fun getLoadingView(): View? {
        return null
    }

    /**
     * На старте запустить [MainActivity].
     *
     */
    private fun openMainActivity() {
        // Reuses the launching intent with its extras and data, but points it at MainActivity and
        // replaces its flags with FLAG_ACTIVITY_CLEAR_TOP.
        val intent = this.intent.setClass(this, MainActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent, null)
        // Setting the flag makes a recreated StartActivity forward at once, and finish removes the
        // splash from the back stack.
        AppSession.get().restarted = true
        finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
