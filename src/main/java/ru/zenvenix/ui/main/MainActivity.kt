/*
 * Runs the main screen. onCreate inflates the layout, hands bottom navigation to the nav
 * controller and MainNavigationListener, and starts lifecycleScope coroutines for the version
 * check, session observing, flow collectors, deep links and overlay steps. Push and new intents
 * report clicks to Galvenor and pass their data to mainViewModel. collectDeepLinks then routes
 * each stored link with DeepLinkHandler, opening AuthActivity when sign-in is needed, and the auth
 * result comes back through authLauncher. Dialogs from the version check, referral links and
 * onboarding all go through the shared dialogQueue. binding and controller are lateinit and set in
 * onCreate, so members that touch them fail if used earlier.
 */
package ru.zenvenix.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import bonus.offer.BonusOfferLoader
import app.action.ActionRunner
import app.net.AppConfig
import logging.Logger
import app.dialogs.BonusProgramOfferDialog
import app.dialogs.DialogQueue
import app.dialogs.OnboardingDialog
import app.dialogs.UpdateAppDialog
import logging.AppLogger
import app.main.ActivityResultHandler
import app.main.InAppCallbackHandler
import app.main.MainFlowCollectorLambda
import app.main.ServiceResolverFunction
import app.main.MainNavigationListener
import app.auth.model.PageRepository
import app.dialogs.BriveLix
import app.navigation.DeepLinkHandler
import app.navigation.NavTab
import app.navigation.UnauthorizedException
import app.navigation.NavigationViewModel
import app.notification.NotificationPresentationModel
import app.notification.NotificationStyle
import overlay.OverlayController
import app.promo.PromoRepository
import app.checkout3.CountLoader
import app.session.SessionTracker
import app.sheet.BaseFragment
import app.ui.NotificationDisplay
import app.state4.ResourceText
import app.ui.applyStatusBar
import app.state4.UiUtils
import app.viewmodel.MainViewModel
import cloud.galvenor.mobile_sdk.Galvenor
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import ru.zenvenix.databinding.ActivityMainBinding
import ru.zenvenix.ui.auth.AuthActivity

open class MainActivity : BaseFragment(), NavTab, NotificationDisplay {

    /**
     * Set in onCreate; rootView, showSnackbar and the bottomNavVisible setter read it, so they
     * throw if used before onCreate.
     */
    internal lateinit var binding: ActivityMainBinding
    internal lateinit var controller: NavController

    private val countLoader: CountLoader by inject()
    private val bonusLoader: BonusOfferLoader by inject()
    private val promoRepository: PromoRepository by inject()
    internal val mainViewModel: MainViewModel by viewModel()
    private val dialogQueue: DialogQueue by inject()
    private val appLogger: AppLogger by inject()
    /**
     * Kept as the Lazy itself: ActionRunner is resolved only when value is first read.
     */
    internal val tracker: Lazy<ActionRunner> = inject()
    /**
     * Each lazy resolves its service only on its first value read; collectDeepLinks casts
     * profileStore to PageRepository and deepLinkHandler to DeepLinkHandler.
     */
    internal val featureFlags = lazy(ServiceResolverFunction(this, 0))
    internal val analytics = lazy(ServiceResolverFunction(this, 7))
    internal val configProvider = lazy(ServiceResolverFunction(this, 9))
    internal val referralRepository = lazy(ServiceResolverFunction(this, 3))
    internal val pushRegistry = lazy(ServiceResolverFunction(this, 14))
    internal val profileStore = lazy(ServiceResolverFunction(this, 12))
    internal val deepLinkHandler = lazy(ServiceResolverFunction(this, 13))
    // The app navigators' shared tab switcher (a Koin single): not kept in this activity's view model store,
    // whose clearing on finish would stop its scope for the next MainActivity.
    internal val navigationViewModel: NavigationViewModel by inject()
    /**
     * Built during construction, so its Koin dependency is resolved when the activity object is
     * created; onCreate starts its steps and onDestroy cancels it.
     */
    private val overlayController = OverlayController(this, get())

    /**
     * Launchers are registered as property initializers because registration must happen before
     * the activity is started. The auth result (ActivityResultHandler 0) routes the activity's link again.
     */
    private val authLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0)::onActivityResult)

    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * The setter changes the nav view's visibility before storing the value, so reading the
     * property back gives the last requested state.
     */
    final override var bottomNavVisible: Boolean = true
        set(value) {
            binding.navView.isVisible = value
            field = value
        }

    // A granted permission reports the notification status to Galvenor (ActivityResultHandler 2).
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultHandler(this, 2)::onActivityResult)

    final override fun showSnackbar(
        model: NotificationPresentationModel
    ) {
        UiUtils.showNotification(binding.root, model)
    }

    final override fun showCopySuccess() {
        showSnackbar(
            NotificationPresentationModel(
                text = ResourceText(R.string.promotion_copy_code_success),
                style = NotificationStyle.SUCCESS,
                iconRes = R.drawable.ic_dostupno
            )
        )
    }

    final override val rootView: View
        get() = binding.stateLoading.root

    /**
     * Runs in lifecycleScope, so it does not run once the activity is destroyed. The link reaches
     * routing through mainViewModel.deepLink, which collectDeepLinks collects.
     */
    fun launchDeepLink(fromPush: Boolean, deepLink: Uri?) {
        lifecycleScope.launch { mainViewModel.handleDeepLink(fromPush, deepLink) }
    }

    /**
     * Routes each link that launchDeepLink stored (push, in-app message, auth result) with the
     * activity's DeepLinkHandler: a link that needs sign-in opens authorization instead, a
     * referral link queues the referral dialog. A link back from sign-in (ActivityResultHandler
     * adds loyaltyCardCreated) asks no more: AuthActivity answers 100 even when the guest leaves.
     */
    suspend fun collectDeepLinks() {
        mainViewModel.deepLink.filterNotNull().collect { link ->
            mainViewModel.onDeepLinkHandled()
            // Read for each link, not once at the start, so it reflects the profile state at the
            // moment that link arrives.
            val isAuthorized = (profileStore.value as PageRepository).hasPage()
            try {
                (deepLinkHandler.value as DeepLinkHandler).handleDeepLink(link.uri, isAuthorized) { code ->
                    code?.let { dialogQueue.enqueue(BriveLix(it)) }
                }
            } catch (e: UnauthorizedException) {
                // Only UnauthorizedException is caught here; any other exception propagates out of
                // collect and out of collectDeepLinks.
                if (link.uri.getQueryParameter("loyaltyCardCreated") == null) openAuth()
            }
        }
    }

    /**
     * A null intent is ignored. With uniqueKey "a" and buttonUniqKey "b", Galvenor gets ("a", "b")
     * then ("a", ""). When both are "a", only ("a", "") is sent. Without uniqueKey nothing is
     * reported, but the intent's data still goes to launchDeepLink with fromPush false.
     */
    fun handlePushIntent(intent: Intent?) {
        intent?.let {
            val uniqueKey = it.getStringExtra("uniqueKey")
            val buttonUniqKey = it.getStringExtra("buttonUniqKey")
            uniqueKey?.let { key ->
                if (key != buttonUniqKey) {
                    Galvenor.onPushClicked(this, key, buttonUniqKey)
                }
                Galvenor.onPushClicked(this, key, "")
            }
            launchDeepLink(false, it.data)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content must be set before findNavController, which looks up the nav host fragment
        // inside it.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        controller = findNavController(R.id.nav_host_fragment_activity_main)
        applyStatusBar(R.color.grey_0)

        lifecycleScope.launch {
            checkAppVersion()
        }
        val navView = binding.navView
        // The setOnItemSelectedListener call below replaces the selection listener that
        // setupWithNavController installs. The destination listener that setupWithNavController
        // adds still keeps the checked item in sync.
        navView.setupWithNavController(controller)
        navView.setOnItemSelectedListener(MainNavigationListener(this))
        navView.setOnItemReselectedListener(MainNavigationListener(this))
        // A null tint shows menu icons in their own drawable colors.
        navView.itemIconTintList = null
        lifecycleScope.launch(block = MainFlowCollectorLambda(this, 5))
        var insetsApplied = false
        // Requests one extra layout on the first insets dispatch only; every dispatch still goes
        // to the view's default handling.
        window.decorView.setOnApplyWindowInsetsListener { view, insets ->
            if (!insetsApplied) {
                insetsApplied = true
                view.requestLayout()
            }
            view.onApplyWindowInsets(insets)
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the prompt, and so do devices where it is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        Settings.canDrawOverlays(this)
        lifecycleScope.launch { mainViewModel.observeSession() }
        lifecycleScope.launch(block = MainFlowCollectorLambda(this, 3))
        lifecycleScope.launch(block = MainFlowCollectorLambda(this, 0))
        // Restores the tab kept in mainViewModel, which survives configuration changes.
        binding.navView.selectedItemId = mainViewModel.selectedTab.value
        Galvenor.registerInAppCallback(InAppCallbackHandler(this))
        lifecycleScope.launch { collectDeepLinks() }
        // Only on first creation: after recreation, the same intent would report the push click
        // and route its link again.
        if (savedInstanceState == null) handlePushIntent(intent)
        lifecycleScope.launch(block = MainFlowCollectorLambda(this, 4))
        lifecycleScope.launch(block = MainFlowCollectorLambda(this, 1))
        overlayController.apply {
            Logger.log("overlay start")
            activity.lifecycleScope.launch {
                showStep()
            }
        }

        // Queued on every onCreate, recreation included.
        dialogQueue.enqueue(OnboardingDialog(get()))
    }

    final override fun onDestroy() {
        overlayController.apply {
            Logger.log("overlay stop")
            cancel()
        }
        super.onDestroy()
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent. There is no saved-state check
        // here, since a new intent is not a recreation.
        setIntent(intent)
        handlePushIntent(intent)
    }

    final override fun onPause() {
        // Launched in SessionTracker.scope instead of lifecycleScope, so pause and resume are not
        // cancelled along with the activity.
        SessionTracker.scope.launch {
            SessionTracker.pause()
        }
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        SessionTracker.scope.launch {
            SessionTracker.resume()
        }
    }

    suspend fun shouldPromptReview(): Boolean {
        // throws if the configuration has not been initialized yet
        AppConfig.current
        return false
    }

    suspend fun runPostLoginFlow() {
        if (!shouldPromptReview()) return
        // Null means no offer: nothing is queued and the promo count is not incremented.
        val bonus = bonusLoader.loadBonusOffer()
        if (bonus != null) {
            dialogQueue.enqueue(BonusProgramOfferDialog.INSTANCE)
            promoRepository.increment(1)
        }
    }

    suspend fun checkAppVersion() {
        try {
            // HTTP 426 (Upgrade Required) queues UpdateAppDialog(true) and skips runPostLoginFlow.
            // 200 runs the flow, then queues UpdateAppDialog(false). Any other code, or an
            // exception, runs only the flow.
            val status = countLoader.load()
            when (status.code) {
                200 -> {
                    runPostLoginFlow()
                    dialogQueue.enqueue(UpdateAppDialog(false))
                }

                426 -> {
                    dialogQueue.enqueue(UpdateAppDialog(true))
                }

                else -> runPostLoginFlow()
            }
        } catch (e: Exception) {
            runPostLoginFlow()
        }
    }

    fun openAuth() {
        // Goes through authLauncher rather than startActivity, so AuthActivity's result is
        // delivered back to this activity.
        authLauncher.launch(Intent(this, AuthActivity::class.java))
    }

}
