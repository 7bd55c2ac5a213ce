package app.net

/**
 * The build's settings. App hands one in as its config, and BaseApplication makes it [current]
 * when the process starts; the base URL is the API the app talks to.
 */
open class AppConfig(
    val baseUrl: String,
    private val name: String = "app",
    val versionName: String = "1.0",
    val versionCode: Int = 1,
    val debug: Boolean = false,
    val deeplinkScheme: String = "app",
    val environmentSwitchEnabled: Boolean = false,
    val supportPhone: String = "",
    val mapKitKey: String = "",
    val appMetricaNewKey: String = "",
    val appMetricaOldKey: String = "",
    val galveNorEndPoint: String = "",
    val galveNorKey: String = "",
    val ixreNiaApiKey: String = "",
    val jivoChatApiKey: String = "",
    val tinkoffClientId: String = "",
    val tinkoffRedirectUrl: String = "",
    val yandexCaptchaSecretKey: String = "",
) {
    /** Set once the start screen has run in this process. */
    var launched: Boolean = false

    fun appName(): String = name

    fun getConfig(): AppConfig = this

    /** Callers read the config again before opening a page; it returns the same settings. */
    fun reset(): AppConfig = this

    companion object {
        @JvmStatic
        lateinit var current: AppConfig
    }
}
