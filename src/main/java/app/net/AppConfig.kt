package app.net

/**
 * The app's build settings: its name and version, its API's base URL, the keys of the SDKs it
 * starts and a few links. App makes one; BaseApplication.onCreate publishes it as [current].
 */
open class AppConfig(
    val appName: String,
    val appNameUserAgent: String,
    val versionName: String,
    val versionCode: Int,
    val debug: Boolean,
    val baseUrl: String,
    val environmentSwitchEnabled: Boolean,
    val deeplinkScheme: String,
    val supportPhone: String,
    val mapKitKey: String,
    val galveNorEndPoint: String,
    val galveNorKey: String,
    val jivoChatApiKey: String,
    val ixreNiaApiKey: String,
    val appMetricaNewKey: String,
    val appMetricaOldKey: String,
    val tinkoffClientId: String,
    val tinkoffRedirectUrl: String,
    val yandexCaptchaSecretKey: String,
) {
    /** Set once the main screen has been opened, so a later start skips the splash. */
    var launched: Boolean = false

    fun appName(): String = appName

    fun getSdkVersion(): String = versionName

    fun getConfig(): AppConfig = this

    /** Callers read the config again before opening a page; it returns the same settings. */
    fun reset(): AppConfig = this

    companion object {
        /** Throws until BaseApplication.onCreate has set it. */
        @JvmStatic
        lateinit var current: AppConfig
    }
}
