package cloud.galvenor.mobile_sdk

import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import cloud.galvenor.mobile_sdk.inapp.presentation.InAppCallback
import cloud.galvenor.mobile_sdk.logger.GalvenorLogger
import cloud.galvenor.mobile_sdk.logger.Level
import cloud.galvenor.mobile_sdk.models.operation.DateOnly
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService
import cloud.galvenor.mobile_sdk.pushes.PushServiceHandler
import cloud.galvenor.mobile_sdk.utils.ExceptionHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The customer platform SDK: keeps the device's identity and push tokens, and sends the app's
 * operations and push events to the service named in [GalvenorConfiguration], one at a time, in
 * order, off the calling thread. Operations issued before [init] wait in memory and go out once
 * the SDK is initialised. Every failure is logged and kept inside the SDK.
 */
object Galvenor {

    private val lock = Any()
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "Galvenor") }
    private val client = OkHttpClient()
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(DateOnly::class.java, JsonSerializer<DateOnly> { src, _, _ -> JsonPrimitive(src.toString()) })
        .create()
    private val jsonType = "application/json; charset=utf-8".toMediaType()

    private var configuration: GalvenorConfiguration? = null
    private var preferences: SharedPreferences? = null
    private var pushServices: List<GalvenorPushService> = emptyList()
    private val pushHandlers = LinkedHashMap<String, PushServiceHandler>()
    private val pending = ArrayList<Triple<String, String?, String>>()
    private val uuidSubscribers = ArrayList<(String) -> Unit>()
    private var inAppCallback: InAppCallback? = null

    @Volatile
    var deviceUuid: String? = null
        private set

    /**
     * Sets up each push provider's client in this process; providers that fail are logged and skipped.
     */
    fun initPushServices(context: Context, pushServices: List<GalvenorPushService>) = ExceptionHandler.runCatching {
        synchronized(lock) {
            this.pushServices = pushServices
            for (service in pushServices) {
                ExceptionHandler.runCatching {
                    val handler = service.getServiceHandler(GalvenorLogger, ExceptionHandler)
                    handler.initService(context.applicationContext)
                    pushHandlers[service.tag] = handler
                }
            }
        }
    }

    /**
     * Reads or creates the device UUID, registers the installation on first run (creating the customer
     * when the configuration asks), then sends the operations that waited for initialisation.
     */
    fun init(context: Context, configuration: GalvenorConfiguration, pushServices: List<GalvenorPushService>) =
        ExceptionHandler.runCatching {
            if (this.pushServices.isEmpty()) initPushServices(context, pushServices)
            val prefs = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            val firstRun = prefs.getString(KEY_DEVICE_UUID, null) == null
            val uuid = prefs.getString(KEY_DEVICE_UUID, null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString(KEY_DEVICE_UUID, it).apply()
            }
            val subscribers: List<(String) -> Unit>
            val waiting: List<Triple<String, String?, String>>
            synchronized(lock) {
                this.configuration = configuration
                preferences = prefs
                deviceUuid = uuid
                subscribers = uuidSubscribers.toList()
                uuidSubscribers.clear()
                waiting = pending.toList()
                pending.clear()
            }
            GalvenorLogger.i(this, "initialised for endpoint ${configuration.endpointId}, device $uuid")
            if (firstRun) {
                val tokens = pushHandlers.mapNotNull { (tag, handler) ->
                    ExceptionHandler.runCatching(null) { handler.getToken(context) }?.let { tag to it }
                }.toMap()
                prefs.edit().putBoolean(KEY_NOTIFICATIONS, notificationsEnabled(context)).apply()
                send(
                    "v3/mobile-push/initialize", null,
                    gson.toJson(
                        mapOf(
                            "isNotificationsEnabled" to prefs.getBoolean(KEY_NOTIFICATIONS, false),
                            "pushTokens" to tokens,
                            "shouldCreateCustomer" to configuration.shouldCreateCustomer,
                            "subscribe" to configuration.subscribeCustomerIfCreated
                        )
                    )
                )
            }
            waiting.forEach { (path, operation, body) -> send(path, operation, body) }
            subscribers.forEach { callback -> ExceptionHandler.runCatching { callback(uuid) } }
        }

    /**
     * Hands the device UUID to [callback]: at once when it is known, else as soon as [init] has read it.
     */
    fun subscribeDeviceUuid(callback: (String) -> Unit) = ExceptionHandler.runCatching {
        val uuid = synchronized(lock) {
            deviceUuid ?: run {
                uuidSubscribers.add(callback)
                null
            }
        }
        if (uuid != null) callback(uuid)
    }

    fun setLogLevel(level: Level) {
        GalvenorLogger.level = level
    }

    /**
     * Sends the operation [operationSystemName] with [operationBody] asynchronously.
     */
    fun executeAsyncOperation(context: Context, operationSystemName: String, operationBody: OperationBodyRequest) =
        ExceptionHandler.runCatching {
            val body = gson.toJson(operationBody)
            post(OPERATIONS_PATH, operationSystemName, body)
        }

    /** Reports that the push with [uniqueKey] reached the device. */
    fun onPushReceived(context: Context, uniqueKey: String) = ExceptionHandler.runCatching {
        post("v3/mobile-push/delivered", null, gson.toJson(mapOf("uniqKey" to uniqueKey)))
    }

    /** Reports a click on the push with [uniqueKey], on its button [buttonUniqueKey] (null or blank for the push itself). */
    fun onPushClicked(context: Context, uniqueKey: String, buttonUniqueKey: String?) = ExceptionHandler.runCatching {
        post(
            "v3/mobile-push/clicked", null,
            gson.toJson(mapOf("uniqKey" to uniqueKey, "buttonUniqKey" to buttonUniqueKey?.ifBlank { null }))
        )
    }

    /** Keeps the provider's new push token and sends it when it changed. */
    fun updatePushToken(context: Context, token: String, pushService: GalvenorPushService) = ExceptionHandler.runCatching {
        val prefs = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val key = KEY_TOKEN_PREFIX + pushService.tag
        if (prefs.getString(key, null) == token) return@runCatching
        prefs.edit().putString(key, token).apply()
        post("v3/mobile-push/update", null, gson.toJson(mapOf("pushToken" to token, "pushProvider" to pushService.tag)))
    }

    /** Sends the notification permission status when it differs from the one last sent. */
    fun updateNotificationPermissionStatus(context: Context) = ExceptionHandler.runCatching {
        val prefs = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val enabled = notificationsEnabled(context)
        if (prefs.contains(KEY_NOTIFICATIONS) && prefs.getBoolean(KEY_NOTIFICATIONS, false) == enabled) {
            return@runCatching
        }
        prefs.edit().putBoolean(KEY_NOTIFICATIONS, enabled).apply()
        post("v3/mobile-push/update", null, gson.toJson(mapOf("isNotificationsEnabled" to enabled)))
    }

    /** Reports a click on the in-app message [inAppId] that leads to [redirectUrl]. */
    @JvmStatic
    fun onInAppClicked(inAppId: String, redirectUrl: String, payload: String) = ExceptionHandler.runCatching {
        post("v3/mobile-inapp/clicked", null, gson.toJson(mapOf("inappId" to inAppId, "redirectUrl" to redirectUrl, "payload" to payload)))
    }

    fun registerInAppCallback(callback: InAppCallback) {
        inAppCallback = callback
    }

    private fun notificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Sends now when initialised, else keeps the request until [init]. */
    private fun post(path: String, operation: String?, body: String) {
        val ready = synchronized(lock) {
            if (configuration == null) pending.add(Triple(path, operation, body))
            configuration != null
        }
        if (ready) send(path, operation, body)
    }

    /** Posts [body] to [path] of the configured service, with the endpoint, device and operation in the query. */
    private fun send(path: String, operation: String?, body: String) {
        val config = configuration ?: return
        val uuid = deviceUuid ?: return
        executor.execute {
            ExceptionHandler.runCatching {
                val url: HttpUrl = config.baseUrl.toHttpUrl().newBuilder()
                    .addPathSegments(path)
                    .addQueryParameter("endpointId", config.endpointId)
                    .addQueryParameter("deviceUUID", uuid)
                    .apply { if (operation != null) addQueryParameter("operation", operation) }
                    .build()
                val request = Request.Builder().url(url).post(body.toRequestBody(jsonType)).build()
                client.newCall(request).execute().use { response ->
                    GalvenorLogger.d(this, "${url.encodedPath} -> ${response.code}")
                    if (!response.isSuccessful) GalvenorLogger.w(this, "$path failed with ${response.code}")
                }
            }
        }
    }

    private const val OPERATIONS_PATH = "v3/operations/async"
    private const val PREFERENCES = "galvenor_preferences"
    private const val KEY_DEVICE_UUID = "device_uuid"
    private const val KEY_NOTIFICATIONS = "notifications_enabled"
    private const val KEY_TOKEN_PREFIX = "push_token_"
}
