/*
 * Runs the splash screen that decides where the app goes after launch. onCreate records where the
 * launch came from, then starts four lifecycle-bound collectors on CityViewModel flows: client
 * greeting, city list, chosen city and app-open info. App-open info picks the branch: with no
 * saved city it asks for coarse location permission; otherwise it opens NavigationActivity. A
 * successful city list is matched against the device location and the nearest city is offered for
 * confirmation. Refused permission, missing location and failed requests end in the city chooser,
 * and any chosen-city emission opens navigation; both exits finish this activity.
 */
package com.quarovex.ui.splash

import analytics.Analytics
import analytics.AppLogger
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quarovex.clean.domain.models.Client
import com.quarovex.databinding.ActivitySplashBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.ui.splash.city_choose.ChooseCityActivity
import com.quarovex.valueobject.City
import resource.Resource
import geolocation.LocationProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject
import permissions.PermissionStatus
import permissions.registerPermissionsLauncher
import state.AppOpenInfo
import utils.currentHour
import utils.formatDate
import utils.nearestCity
import viewmodel.CityViewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    /**
     * Must be assigned before viewModel is first read, because the lazy viewModels delegate asks
     * this factory for the CityViewModel on first access in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Binds to the view set by setContentView in onCreate; showClient runs only from a collector
     * started after that call, so the root already exists.
     */
    private val viewBinding by viewBinding(ActivitySplashBinding::bind)
    private val viewModel by viewModels<CityViewModel> { viewModelFactory }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. Only a full grant continues automatic detection; any other
     * status sends the user to the manual city choice.
     */
    private val locationPermissionsLauncher = registerPermissionsLauncher(
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) { status ->
        AppLogger.log("locationPermissionsLauncher", "SplashActivity", "registerActivityForPermissionsResult -> status == PermissionStatus.AllGranted is $status == PermissionStatus.AllGranted")
        if (status == PermissionStatus.AllGranted) {
            viewModel.onPermissionGranted()
        } else {
            openChooseCityScreen()
        }
    }

    /**
     * Receives the outcome of the system dialog started from the ResolvableApiException branch in
     * handleCities.
     */
    private val locationSettingsResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            AppLogger.log("locationSettingsResultLauncher", "SplashActivity", "registerForActivityResult -> result.data != null " +
                    "is ${result.data != null}" + ", LocationSettingsStates.fromIntent(result.data!!)?.isLocationUsable " +
                    "== true is ${result.data?.let { LocationSettingsStates.fromIntent(it) }?.isLocationUsable == true}")
            // The null check comes first, so the !! that follows cannot throw; location counts as
            // usable only when the returned states say so.
            if (result.data != null && LocationSettingsStates.fromIntent(result.data!!)?.isLocationUsable == true) {
                viewModel.onPermissionGranted()
            } else {
                showCantGuessDialog()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        AppLogger.log("Splash screen created!", "SplashActivity", "onCreate")
        logInstallSource()

        with(viewModel) {

            // Each flow gets its own coroutine because collect suspends until cancelled;
            // flowWithLifecycle stops collecting below STARTED and resumes when the activity
            // starts again.
            lifecycleScope.launch {
                clientFlow().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { data ->
                    AppLogger.log("Client flow observer triggering", "SplashActivity", "client.collectWhenStarted, data = $data")
                    showClient(data)
                }
            }

            lifecycleScope.launch {
                citiesFlow().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { data ->
                    AppLogger.log("City flow observer triggering", "SplashActivity", "cities.collectWhenStarted, data = $data")
                    handleCities(data)
                }
            }

            lifecycleScope.launch {
                cityChosenFlow().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { data ->
                    AppLogger.log("Chosen city flow observer triggering", "SplashActivity", "cityChosen.collectWhenStarted, data = $data")
                    // The emitted value is ignored: any emission at all leads to navigation.
                    openNavigation()
                }
            }

            lifecycleScope.launch {
                appOpenInfoFlow().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { data ->
                    AppLogger.log("AppOpenInfo flow observer triggering", "SplashActivity", "appOpenInfo.collectWhenStarted, data = $data")
                    handleAppOpenInfo(data)
                }
            }

        }
    }

    /**
     * Only a success result starts location matching; a loading result does nothing, and an error
     * result ends in the fallback dialog.
     */
    private fun handleCities(resource: Resource<List<City>>) {
        when {
            resource.isSuccess -> {
                AppLogger.log("Get city request isSucceed!", "SplashActivity", "guessCity")
                // A success with null data is treated as an empty list rather than an error.
                val cities = resource.data ?: emptyList()
                // Location lookup suspends, so it runs in its own coroutine rather than blocking
                // the collector.
                lifecycleScope.launch {
                    try {
                        val location = LocationProvider(this@SplashActivity).getLocation()
                        AppLogger.log("guessCity", "SplashActivity", "guessCity -> location != null is ${location != null}")
                        if (location != null) {
                            val nearest = nearestCity(cities, location)
                            AppLogger.log("guessCity", "SplashActivity", "guessCity -> nearest != null is ${nearest != null}")
                            if (nearest != null) {
                                AppLogger.log("guessCity", "SplashActivity", "guessCity -> nearest.isCurrent is ${nearest.isCurrent}")
                                // If the nearest city is already the current one there is nothing
                                // to confirm, so the app goes straight on.
                                if (!nearest.isCurrent) {
                                    MaterialAlertDialogBuilder(this@SplashActivity, R.style.DialogTheme)
                                        .setTitle(getString(R.string.text_your_city, nearest.name))
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.button_yes) { _, _ ->
                                            lifecycleScope.launch {
                                                // Navigation is not started here; after saving, only
                                                // the chosen-city collector calls openNavigation.
                                                viewModel.saveCity(nearest)
                                            }
                                        }
                                        .setNegativeButton(R.string.button_no) { _, _ -> openChooseCityScreen() }
                                        .show()
                                } else {
                                    openNavigation()
                                }
                            } else {
                                showCantGuessDialog()
                            }
                        } else {
                            showCantGuessDialog()
                        }
                    } catch (exception: Exception) {
                        // Location settings must be changed first: let the user resolve it
                        if (exception is ResolvableApiException) {
                            // The exception carries a PendingIntent; wrapping its IntentSender in
                            // an IntentSenderRequest lets the StartIntentSenderForResult launcher
                            // show the system settings dialog.
                            val intentSender = exception.resolution.intentSender
                            val intentSenderRequest =
                                IntentSenderRequest.Builder(intentSender).build()
                            locationSettingsResultLauncher.launch(intentSenderRequest)
                        } else if (exception !is CancellationException) {
                            showCantGuessDialog()
                        }
                    }
                }
            }
            else -> {
                AppLogger.log("Get city request is not Succeed, error=${resource.error}!", "SplashActivity", "guessCity")
                // Loading waits; a failed request leads on to the city choice, as when no city is guessed.
                if (resource.isError) showCantGuessDialog()
            }
        }
    }

    /**
     * firstOpen here means no city is saved yet, which need not be the very first launch.
     */
    private fun handleAppOpenInfo(openAppState: AppOpenInfo) {
        val currentCity = openAppState.currentCity
        val firstOpen = currentCity == null
        val hasAccount = openAppState.hasAccount
        // The notification extra distinguishes a push-opened launch from an ordinary device launch
        // for the open event.
        val readableFrom =
            if (intent.getBooleanExtra("open_from_notification", false)) "app_push" else "device"

        val type: String? = intent.extras?.getString("type")
        val id: String? = intent.extras?.getString("id")
        // Builds the analytics screen label from the push payload. The label depends on the type
        // and, for some types, on whether an id is present. For example, type "orders" with any id
        // gives the order-details label, and with no id gives the orders-list label. An absent or
        // unknown type gives the main-screen label.
        val readableScreenName: String = when (type) {
            "orders" -> {
                if (id == null) "экран_Заказы" else "экран_ДеталиЗаказа"
            }
            "groups" -> {
                "экран_Каталог"
            }
            "items" -> {
                if (id == null) "экран_СписокТоваров" else "экран_ДеталиТовара"
            }
            "consultations" -> {
                if (id == null) "экран_Консультации" else "экран_ДеталиКонсультации"
            }
            "offers" -> {
                if (id == null) "экран_Спецпредложения" else "экран_ДеталиСпецпредложения"
            }
            "feedback" -> {
                "экран_ОбратнаяСвязь"
            }
            "cart" -> {
                "экран_Корзина"
            }
            else -> {
                "экран_Главный"
            }
        }

        AppLogger.logAppOpen(
            readableFrom,
            readableScreenName,
            currentCity?.name,
            firstOpen,
            hasAccount
        )
        AppLogger.log("HandleAppOpenInfo -> currentCity=$currentCity, firstOpen=$firstOpen, hasAccount=$hasAccount", "SplashActivity", "handleAppOpenInfo(openAppState = $openAppState)")
        // Only a missing saved city starts the permission and location flow; a known city skips
        // detection entirely.
        if (firstOpen) {
            AppLogger.log("Launch permission dialog -> locationPermissionsLauncher.launch()", "SplashActivity", "handleAppOpenInfo(openAppState = $openAppState)")
            locationPermissionsLauncher.launch()
        } else {
            openNavigation()
        }
    }

    /**
     * Not cancelable, so the OK button is the only way out, and it always leads to the city
     * chooser.
     */
    private fun showCantGuessDialog() {
        AppLogger.log("cantGuessCity", "SplashActivity", "cantGuessCity")
        MaterialAlertDialogBuilder(this, R.style.DialogTheme)
            .setTitle(getString(R.string.location_error_title))
            .setCancelable(false)
            .setPositiveButton(R.string.button_ok) { _, _ -> openChooseCityScreen() }
            .show()
    }

    /**
     * A null client still gets a generic greeting; the analytics user id is set only when a client
     * is known.
     */
    private fun showClient(clientDto: Client?) {
        viewBinding.apply {
            if (clientDto != null) {
                Analytics.setUserId(clientDto.id.toString())
            }
            greeting.text = buildGreeting(clientDto)
            welcome.text = resources.getText(R.string.welcome_text)
        }
    }

    private fun buildGreeting(clientDto: Client?): String {
        // A name "X" becomes ", X" to append to the greeting; a null or empty name adds nothing.
        val clientName = if (clientDto?.name.isNullOrEmpty()) "" else ", ${clientDto?.name}"
        // The ranges share their end points, and when takes the first match. So hour 6 gets the
        // night greeting, hour 12 the morning one and hour 18 the day one.
        return when (currentHour()) {
            in 0..6 -> getString(R.string.splash_greeting_night, clientName)
            in 6..12 -> getString(R.string.splash_greeting_morning, clientName)
            in 12..18 -> getString(R.string.splash_greeting_day, clientName)
            in 18..24 -> getString(R.string.splash_greeting_evening, clientName)
            else -> getString(R.string.splash_greeting_unknown, clientName)
        }
    }

    /**
     * Finishing keeps Back from returning to the splash.
     */
    private fun openChooseCityScreen() {
        ChooseCityActivity.start(this)
        finish()
    }

    private fun openNavigation() {
        AppLogger.log("Creating intent to start new screen (NavigationActivity)!", "SplashActivity", "startHome")
        // Reuses the launching intent, so push extras such as type and id reach
        // NavigationActivity; setFlags replaces any flags the intent already had with
        // FLAG_ACTIVITY_CLEAR_TOP.
        startActivity(intent.setClass(this, NavigationActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    private fun logInstallSource() {
        try {
            val packageInfo = applicationContext.packageManager.getPackageInfo(packageName, 0)
            val installDate = packageInfo.firstInstallTime
            // Integer division by 86,400,000 ms per day truncates, so an install 1.5 days old
            // gives 1.
            val ageInDays = (Date().time - installDate) / (24 * 60 * 60 * 1000)
            when {
                // Checked in order: a push message id wins, then a deep link with its source query
                // parameter ("None" if absent or empty), else "Direct".
                intent.hasExtra("msg_id") -> {
                    Analytics.logSource("Push Notification", ageInDays)
                }
                intent.data != null -> {
                    val source = intent.data?.getQueryParameter("source")
                    if (!TextUtils.isEmpty(source)) {
                        Analytics.logSource(source.toString(), ageInDays)
                    } else {
                        Analytics.logSource("None", ageInDays)
                    }
                }
                else -> {
                    Analytics.logSource("Direct", ageInDays)
                }
            }
            Analytics.logInstallDate(formatDate(installDate, "yyyy-MM-dd'T'HH:mm:ss"))
        } catch (error: PackageManager.NameNotFoundException) {
            error.printStackTrace()
        }
    }
}
