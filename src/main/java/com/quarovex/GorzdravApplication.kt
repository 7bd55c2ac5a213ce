/*
 * Sets up the application process. It exposes the application context statically and starts
 * Firebase and logging in every process. Only in the main process does it run Dagger injection and
 * then configure WorkManager and the third-party SDKs. Injection fills the lateinit worker factory
 * and push SDK fields, so it must run before WorkManager setup and initWingsPush read them. The
 * global RxJava error handler is installed last in that sequence.
 */
package com.quarovex

import android.app.ActivityManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import androidx.work.WorkManager
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import com.quarovex.gorzdrav.R
import com.quarovex.ui.splash.SplashActivity
import com.fensanix.sdk.Jivo
import com.fensanix.sdk.JivoNotificationConfig
import com.google.firebase.FirebaseApp
import com.vk.api.sdk.VK
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import androidx.multidex.MultiDex
import analytics.Analytics
import analytics.AppLogger
import cloud.galvenor.galvenor_huawei.GalvenorHuawei
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import mm.AppWorkerFactory
import mm.AppComponent
import mm.inject
import ru.ixrenia.pub.sdk.UxFbColor
import ru.ixrenia.pub.sdk.UxFbSettings
import ru.ixrenia.pub.sdk.UxFbTheme
import ru.ixrenia.pub.sdk.IxreNia
import ru.elletra.push.sdk.api.IServerData
import ru.elletra.push.sdk.api.header.HttpHeaderManager
import ru.elletra.push.sdk.model.WingsPushSDK
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

class GorzdravApplication : Application(), HasAndroidInjector {

    /**
     * These fields are set only by initDependencies. In a non-main process they stay unset, and
     * reading them throws.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var workerFactory: AppWorkerFactory

    @Inject
    lateinit var wingsPushSDK: WingsPushSDK

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // This is assigned before the main-process check, so appContext is available in every
        // process.
        appContext = applicationContext

        FirebaseApp.initializeApp(this)

        initLogging()

        // SDKs are set up only in the app's main process
        if (isMainProcess()) {
            // This must come before WorkManager.initialize and initWingsPush, which read the
            // injected workerFactory and wingsPushSDK. Reading a lateinit field before injection
            // throws UninitializedPropertyAccessException.
            initDependencies()
            // WorkManager is built with the injected worker factory so that workers are created
            // through it. WorkManager.initialize throws IllegalStateException if WorkManager has
            // already been initialized in this process.
            WorkManager.initialize(
                this,
                Configuration.Builder()
                    .setWorkerFactory(workerFactory)
                    .build()
            )
            initSdkSettings()
            initWingsPush()
            initPushService()
            initGalvenor()
            initIxreNia()
            initRxErrorHandler()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed as soon as the base context is attached, which is before onCreate
        // runs.
        MultiDex.install(this)
    }

    private fun initSdkSettings() {
        YandexAuthSdk.create(YandexAuthOptions(this))
        VK.run {
            initialize(this@GorzdravApplication)
            setLoggingEnabled(false)
        }
    }

    private fun initPushService() {
        Jivo.init(this, "YOUR_WIDGET_ID")
        // Builds the PendingIntent that opens SplashActivity with extras marking a Jivo chat
        // notification. Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent and
        // replaces its extras. Android 12 (API 31) and later require a mutability flag, so
        // FLAG_MUTABLE is added there.
        val activityFactory = {
            val intent = Intent(this@GorzdravApplication, SplashActivity::class.java).apply {
                putExtra("open_from_notification", true)
                putExtra("isJivoChatPush", true)
            }
            PendingIntent.getActivity(
                this@GorzdravApplication,
                0,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val helper = JivoNotificationConfig.Builder()
            .setPendingIntentFactory(activityFactory)
            .build()
        Jivo.setNotificationConfig(helper)
    }

    private fun initGalvenor() {
        val configuration = GalvenorConfiguration.Builder(
            applicationContext,
            "api.galvenor.ru",
            "YOUR_ENDPOINT_ID"
        ).shouldCreateCustomer(true)
            .subscribeCustomerIfCreated(true)
            .build()
        Galvenor.run {
            // Firebase and Huawei push providers are registered before init, and the same provider
            // list is passed to both calls.
            initPushServices(
                this@GorzdravApplication,
                listOf(GalvenorFirebase, GalvenorHuawei)
            )
            init(
                this@GorzdravApplication,
                configuration,
                listOf(GalvenorFirebase, GalvenorHuawei)
            )
            // The device UUID is passed to this callback, which only logs it.
            subscribeDeviceUuid { uuid ->
                Log.i("GALVENOR_TAG", "GalvenorDeviceUUID: $uuid")
            }
        }
    }

    private fun initIxreNia() {
        val settings = UxFbSettings.default
        settings.debugEnabled = false

        settings.slideInUiBlocked = true
        settings.slideInUiBlackoutColor = UxFbColor.fromInt(0)
        settings.slideInUiBlackoutOpacity = 25

        settings.popupUiBlackoutColor = UxFbColor.fromInt(0)
        settings.popupUiBlackoutOpacity = 25

        IxreNia.setup(this, "YOUR_IXRENIA_APP_KEY", settings)
        // Because sdk is nullable, the theme is applied only when an instance exists after setup.
        IxreNia.sdk?.theme = UxFbTheme.fromStyle(R.style.UXFBLightTheme)
    }

    private fun initWingsPush() {
        // No extra headers are sent with push requests
        wingsPushSDK.headerManager = HttpHeaderManager { mutableMapOf() }
        // Gives the push SDK fixed server URLs, login data and app version through an anonymous
        // IServerData.
        wingsPushSDK.serverData = object : IServerData {

            override fun getServerUrl(): String = "https://server.example"

            override fun getServerLogin(): String = "YOUR_SERVER_LOGIN"

            override fun getServerPassword(): String = "YOUR_SERVER_PASSWORD"

            override fun getLogsUrl(): String = "https://logs.example"

            override fun getAppVersion(): String = "2.36"
        }
    }

    private fun initDependencies() {
        AppComponent(this)
            .inject(this)
    }

    private fun initLogging() {
        Analytics
            .init(this)
        AppLogger
            .init(this)
    }

    /**
     * Returns true only when an entry in runningAppProcesses has this process's pid and a name
     * equal to the package name. A null or empty list yields false, which skips all main-process
     * setup in onCreate.
     */
    private fun isMainProcess(): Boolean {
        val activityManager =
            applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processName = packageName
        activityManager.runningAppProcesses
            ?.takeIf { it.isNotEmpty() }
            ?.forEach {
                if (it.pid == Process.myPid() && processName == it.processName) return true
            }
        return false
    }

    private fun initRxErrorHandler() {
        // Undeliverable errors are only logged. All others go to the current thread's uncaught
        // exception handler so they are not swallowed.
        val errorHandler: (Throwable) -> Unit = { error ->
            if (error is UndeliverableException) {
                // A null message is logged as the text "null".
                Log.d("Rx java error", error.message.toString())
            } else {
                Thread.currentThread().uncaughtExceptionHandler
                    ?.uncaughtException(Thread.currentThread(), error)
            }
        }
        RxJavaPlugins.setErrorHandler(errorHandler)
    }

    companion object {
        /**
         * This is assigned in onCreate, and reading it earlier throws
         * UninitializedPropertyAccessException. The private setter keeps assignment inside this
         * class.
         */
        lateinit var appContext: Context
            private set
    }
}
