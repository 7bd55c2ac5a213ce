/*
 * Sets up the whole app process in one onCreate that subclasses cannot override. It publishes the
 * app config, starts Koin, reads the session ids and builds the Retrofit MobileApi from the
 * Koin-provided ClientConfig. It then wires the Galvenor push SDK, MapKit, the chat SDK kept in
 * AppLog's static fields, IxreNia and two AppMetrica reporters, and ends with a storage check.
 * Order matters: AppConfig.current and Koin must exist before anything reads them, and AppLog's
 * component, context and storage are assigned before the lifecycle observer and the setData block
 * use them. Steps guarded by getCurrentProcessName run only in the process named after the
 * package.
 */
@file:OptIn(KoinInternalApi::class)

package app.net

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process

import androidx.lifecycle.ProcessLifecycleOwner

import app.actions2.TaskAction
import app.analytics.AnalyticsReporter
import app.network.api.MobileApi
import retrofit2.Retrofit
import app.core2.CommonHelpers
import app.core2.DefaultInsetsListener
import app.core2.EnvironmentStorage
import app.core2.PlatformHelper
import app.core2.SdkFactory
import app.core2.SdkHolder
import app.core2.Validator
import retrofit2.converter.scalars.ScalarsConverterFactory
import app.dispatch2.DispatchRunnable
import retrofit2.converter.gson.GsonConverterFactory
import jivo.AppLog
import jivocontext.ContextProvider
import jivocore.CoreModule
import jivodi.SdkComponent
import scheduling.AndroidSchedulers
import de.PairHolder
import jivolog.SdkLogTree
import jivomodules.AppModule
import jivopush.LifecycleDelegate
import app.injection.UnsubscribeParams
import storage.FileStorage
import app.catalog.model.FunctionAdapter
import app.network2.ClientConfig
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import logging.AppLogger
import logging.DebugLogTree
import stub.Marker
import mindboxcallbacks.DeviceUuidCallback
import app.session.UserSessionRepository
import settings.SettingsModule
import app.checkout3.StorageChecker
import app.feedback.IxreNiaController
import app.feedback.IxreNiaEventLogger
import validation.EmailValidator

import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.logger.Level

import com.fensanix.sdk.lifecycle.JivoLifecycleObserver
import com.fensanix.sdk.model.pojo.push.Device
import com.fensanix.sdk.socket.JivoWebSocketService
import com.yandex.mapkit.MapKitFactory

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.ReporterConfig

import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import ru.zenvenix.gorzdrav.App
import ru.ixrenia.pub.sdk.UxFbSettings
import ru.ixrenia.pub.sdk.IxreNia

import sid.sdk.init.SID

/**
 * The base for the app's Application class; onCreate casts this to App, so the concrete subclass
 * in the manifest must be App or startup fails with a ClassCastException.
 */
abstract class BaseApplication : Application() {

    val debugBuildTypes: List<String> = listOf("debug", "qaDebug")

    final override fun onCreate() {
        super.onCreate()
        // The cast only succeeds when the running Application is App, which also supplies the
        // config read here and the MapKit key below.
        val app = this as App
        val appConfig = app.config
        // Published first, because the Koin modules and most steps below read AppConfig.current
        // rather than app.config.
        AppConfig.current = appConfig

        // Starts the process-wide Koin application; a second start is an error
        val koinDeclaration = FunctionAdapter(this, 10)
        // startKoin publishes the Koin instance under its lock before the module declaration
        // runs, so the declarations and eager instances can already resolve through it.
        startKoin { koinDeclaration.invoke(this) }

        // Resolved from the application's Koin scope, so this only works after startKoin above has
        // run.
        val userSessionRepository = getKoinScope()
            .get<UserSessionRepository>()
        // runBlocking holds the main thread until both ids are read, so analytics events sent
        // later in startup already carry the installation id and user id.
        runBlocking {
            AnalyticsReporter.appInstallationId = userSessionRepository.runOnIo()
            AnalyticsReporter.userId = withContext(Dispatchers.IO) { userSessionRepository.readUserId() }
        }
        // Runs before the client is built and needs only the application context.
        SID.Initializer.initialize(this)
        val clientConfig = getKoinScope()
            .get<ClientConfig>()

        val serviceBuilder = Retrofit.Builder()
        // The base URL is whatever the clock's state holds at this moment; later changes to that
        // state do not reach this Retrofit instance.
        serviceBuilder.baseUrl(clientConfig.clock.state.value)
        // Retrofit asks converter factories in the order they were added, so the scalars converter
        // handles plain string bodies before Gson sees them.
        serviceBuilder.addConverterFactory(ScalarsConverterFactory.create())
        val gson = clientConfig.gson
        // A missing Gson returns from onCreate here, so the API client, Galvenor, MapKit, the chat
        // SDK, IxreNia, AppMetrica and the storage check are all left uninitialised for this
        // process.
        if (gson == null) {
            android.util.Log.w("BaseApplication", "gson == null")
            return
        }
        serviceBuilder.addConverterFactory(GsonConverterFactory.create(gson))
        val clientBuilder = clientConfig.retrofit
        val unit = TimeUnit.SECONDS
        // Connect, read and write each get 30 seconds, and callTimeout caps the whole call at 60,
        // so a slow multi-phase request is cut off before the per-phase limits add up.
        clientBuilder.connectTimeout(30L, unit)
        clientBuilder.readTimeout(30L, unit)
        clientBuilder.writeTimeout(30L, unit)
        clientBuilder.callTimeout(60L, unit)
        // Interceptors are added in list order, and OkHttp runs application interceptors in that
        // same order on each request.
        for (interceptor in clientConfig.interceptors) {
            clientBuilder.addInterceptor(interceptor)
        }
        clientBuilder.cache(clientConfig.cacheStore)
        serviceBuilder.client(clientBuilder.build())
        // The built API is stored back on the shared ClientConfig, so other code reads it from
        // there and it is only set once this point is reached.
        clientConfig.mobileApi = serviceBuilder.build().create(MobileApi::class.java)

        listOf(
            getKoinScope().get<SdkFactory>(),
            getKoinScope().get<Validator>(),
            getKoinScope().get<SdkHolder>(),
            getKoinScope().get<EnvironmentStorage>()
                .environmentPicker,
            getKoinScope().get<DefaultInsetsListener>(),
            getKoinScope().get<CommonHelpers>(),
            getKoinScope().get<PlatformHelper>()
        )

        // Debug log output is attached before the SDK setup below, so their errors logged through
        // AppLogger are captured.
        AppLogger.instance.addSink(DebugLogTree())
        val mAppContext = applicationContext
        // The configuration is built in every process, but Galvenor.init only uses it in the main
        // one.
        val galvenorConfiguration =
            GalvenorConfiguration.Builder(mAppContext, "api.galvenor.ru", AppConfig.current.galveNorEndPoint)
                .shouldCreateCustomer(true)
                .subscribeCustomerIfCreated(true)
                .build()

        getKoinScope().get<Marker>()

        // Push services are set up in every process, but the full Galvenor init below runs only in
        // the main one; a null process name counts as not main.
        Galvenor.initPushServices(this@BaseApplication, listOf(GalvenorFirebase))

        if (getCurrentProcessName() == packageName) {
            Galvenor.init(this@BaseApplication, galvenorConfiguration, listOf(GalvenorFirebase))
        }

        // The device UUID subscription is made in every process, unlike the main-process-only init
        // above.
        Galvenor.subscribeDeviceUuid(DeviceUuidCallback(3))

        if (AppConfig.current.debug) {
            Galvenor.setLogLevel(Level.DEBUG)
        }

        // MapKit is set up only in the main process, and any exception from the key or init is
        // logged rather than thrown, so a MapKit failure does not stop the rest of startup.
        if (getCurrentProcessName() == packageName) {
            val mapKitKey = app.config.mapKitKey

            try {
                MapKitFactory.setApiKey(mapKitKey)
                MapKitFactory.initialize(applicationContext)
            } catch (e: Exception) {
                AppLogger.instance.error(e, "Failed init MapKit: " + e.message)
            }
        }

        // The chat widget id comes from the config; the setData block below compares it with the
        // stored one.
        val widgetId = AppConfig.current.jivoChatApiKey
        val logForest = AppLogger.instance
        logForest.addSink(SdkLogTree(this))
        AppLog.loggingEnabled = true
        // This component must be assigned before the sdkComponent() calls below, which cast it
        // back to SdkComponent to reach its providers.
        AppLog.component = SdkComponent(
            AppModule(this),
            EmailValidator(4),
            CoreModule(),
            DefaultInsetsListener(),
            SettingsModule(0.toByte(), 4)
        )
        AppLog.sdkContext = (AppLog.sdkComponent() as SdkComponent).sdkContextProvider.get() as ContextProvider
        AppLog.storage = (AppLog.sdkComponent() as SdkComponent).storageProvider.get() as FileStorage
        // The observer receives the context and storage just assigned to AppLog, so those two
        // lines must stay above it.
        val observer = JivoLifecycleObserver(
            AppLog.sdkContext,
            AppLog.storage,
            (AppLog.sdkComponent() as SdkComponent).sessionHandlerProvider.get() as LifecycleDelegate,
            (AppLog.sdkComponent() as SdkComponent).pairHolderProvider.get() as PairHolder
        )
        // Registering with ProcessLifecycleOwner lets the observer follow app-wide foreground and
        // background changes, not those of a single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        AppLog.lifecycleObserver = observer
        AppLog.logInfo("SDK version : 2.7.0, Android: ${Build.VERSION.RELEASE} (level ${Build.VERSION.SDK_INT})")
        AppLog.logInfo("Call setData(widgetId = $widgetId, userToken = , host = )")
        if (AppLog.component != null) {
            // A changed widget id stops the running chat session and drops the push subscription
            run setData@{
                // On a first run nothing is saved yet, so the configured widget id is stored and
                // no session is stopped.
                if (AppLog.storage.getSavedWidgetId().isBlank()) {
                    AppLog.storage.setWidgetId(widgetId)
                    if (!"".isBlank()) {
                        AppLog.storage.setUserToken("")
                    }
                } else {
                    if (AppLog.storage.getWidgetId() == widgetId) {
                        if ("".isBlank()) {
                            return@setData
                        }
                        if (AppLog.storage.getUserToken() == "") {
                            return@setData
                        }
                    }
                    val lifecycleObserver = AppLog.lifecycleObserver
                    // Only a running socket service needs stopping; it is told to stop through an
                    // intent with the stop action rather than being called directly.
                    if (JivoWebSocketService.isRunning) {
                        AppLog.logInfo("Session is stopped, service is turned off")
                        val context = lifecycleObserver.a.provideContext()
                        val intent = Intent(context, JivoWebSocketService::class.java)
                        intent.action = "com.fensanix.sdk.socket.JivoWebSocketService.ACTION_STOP"
                        try {
                            // Starting a service while the app is in the background can throw
                            // IllegalStateException on newer Android versions, so that case is
                            // logged instead of crashing onCreate.
                            context.startService(intent)
                        } catch (e: IllegalStateException) {
                            AppLog.logException("Can not stop jivo sdk service from background", e)
                        }
                    }
                    val pushUnsubscriber =
                        (AppLog.sdkComponent() as SdkComponent).pushUnsubscriberProvider.get() as UnsubscribeParams
                    pushUnsubscriber.callback = TaskAction(21, "", widgetId)
                    // The client id comes from the session and the site id and device id from
                    // storage; all three must be non-blank before an unsubscribe request is
                    // posted.
                    pushUnsubscriber.clientId = pushUnsubscriber.session.getClientId()
                    val storage = pushUnsubscriber.storage
                    pushUnsubscriber.siteId = storage.getSiteId()
                    val deviceId = storage.getDeviceId()
                    if (!pushUnsubscriber.clientId.isBlank()) {
                        if (!pushUnsubscriber.siteId.isBlank() && !deviceId.isBlank()) {
                            val device = Device(deviceId, token = "")
                            val mainThread = (pushUnsubscriber.schedulers as AndroidSchedulers).dispatcher
                            // The request is posted to the handler of the unsubscriber's
                            // dispatcher, so it runs later rather than inside onCreate, and the
                            // block returns at once.
                            mainThread.b.post(DispatchRunnable(18, pushUnsubscriber, device))
                            return@setData
                        }
                    }
                    // When any required id is blank, no request is sent; the error is logged and
                    // the callback set above runs directly.
                    AppLog.logError(
                        "Failed to unsubscribe to push notifications due to missing required parameters: clientId = " +
                            pushUnsubscriber.clientId + ",  siteId = " + pushUnsubscriber.siteId +
                            ", deviceId = " + deviceId
                    )
                    pushUnsubscriber.callback?.invoke()
                }
            }
            if (!"".isBlank()) {
                val pattern = Pattern.compile("^([a-z0-9]+(-[a-z0-9]+)*\\.)+[a-z]{2,}$")
                val host = "".lowercase(Locale.ROOT)
                if (pattern.matcher(host).matches()) {
                    AppLog.storage.setHost("")
                }
            }
        } else {
            AppLog.logError("Call setData(), JivoSdkComponent hasn't isInitialized")
        }
        // Set after the chat SDK setup, as a separate instance from the one resolved through Koin
        // earlier.
        AppLog.platformHelper = PlatformHelper(20)

        val ixreNiaApiKey = AppConfig.current.ixreNiaApiKey

        val ux = getKoinScope()
            .get<IxreNiaController>()

        val sdkSettings = UxFbSettings.default
        sdkSettings.debugEnabled = AppConfig.current.debug

        // The initialized flag on the Koin-provided controller keeps IxreNia.setup from running
        // twice in the same process.
        if (ux.initialized) {
            logForest.info("IxreNiaManager.init called when sdk is inited")
        } else if (AppConfig.current !is AppConfig) {
            logForest.info("IxreNiaManager.init called for not supported sdk")
        } else {
            IxreNia.setup(this, ixreNiaApiKey, sdkSettings, IxreNiaEventLogger.INSTANCE)
            val sdk = IxreNia.sdk

            // The version property is set and the controller is marked initialized only when setup
            // produced an sdk; a null sdk leaves the flag false.
            if (sdk != null) {
                sdk.properties.put("version", "android_gz_2025")
                ux.initialized = true
            }
        }

        // Sessions on the new key end after 30 seconds in the background, and activity
        // auto-tracking is turned on for this application.
        val appMetricaConfig = AppMetricaConfig.newConfigBuilder(AppConfig.current.appMetricaNewKey)
            .withSessionTimeout(30)
            .withLogs()
            .build()
        AppMetrica.activate(applicationContext, appMetricaConfig)
        AppMetrica.enableActivityAutoTracking(this)

        // A second reporter sends the same app's events under the old API key as well.
        val reporterConfig = ReporterConfig.newConfigBuilder(AppConfig.current.appMetricaOldKey)
            .withLogs()
            .build()
        AppMetrica.activateReporter(applicationContext, reporterConfig)

        // Only the main process checks storage, and runBlocking makes onCreate wait until
        // needsCleanup returns.
        if (getCurrentProcessName() == packageName) {
            val storageChecker = getKoinScope()
                .get<StorageChecker>()
            runBlocking {
                storageChecker.needsCleanup()
            }
        }
    }

    /**
     * Returns null when no process name can be found; callers compare the result with packageName,
     * so null counts as a non-main process.
     */
    fun getCurrentProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }

        // Before Android P the name is found by matching this process's pid in the running app
        // process list.
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processName =
            activityManager.runningAppProcesses.firstOrNull {
                it.pid == Process.myPid()
            }?.processName

        return processName
    }
}
