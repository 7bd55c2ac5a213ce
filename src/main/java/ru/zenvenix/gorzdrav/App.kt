package ru.zenvenix.gorzdrav

import android.content.pm.ApplicationInfo
import app.net.AppConfig
import app.net.BaseApplication
import ru.zenvenix.R

/**
 * Program A's Application. BaseApplication.onCreate runs the whole start and reads [config];
 * the API's base URL is the system property app.baseUrl when set, else R.string.api_base_url.
 */
class App : BaseApplication() {

    val config: AppConfig by lazy {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val sdkKey = getString(R.string.config_sdk_key)
        AppConfig(
            appName = getString(R.string.app_name),
            appNameUserAgent = getString(R.string.config_user_agent_name),
            versionName = packageInfo.versionName ?: "",
            versionCode = packageInfo.versionCode,
            debug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
            baseUrl = System.getProperty("app.baseUrl") ?: getString(R.string.api_base_url),
            environmentSwitchEnabled = false,
            deeplinkScheme = getString(R.string.config_deeplink_scheme),
            supportPhone = getString(R.string.config_support_phone),
            mapKitKey = sdkKey,
            galveNorEndPoint = getString(R.string.config_galvenor_endpoint),
            galveNorKey = sdkKey,
            jivoChatApiKey = sdkKey,
            ixreNiaApiKey = sdkKey,
            appMetricaNewKey = sdkKey,
            appMetricaOldKey = sdkKey,
            tinkoffClientId = sdkKey,
            tinkoffRedirectUrl = getString(R.string.config_tinkoff_redirect_url),
            yandexCaptchaSecretKey = sdkKey,
        )
    }
}
