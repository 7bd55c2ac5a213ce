package org.koin.generated.DefaultKy

/**
 * The device id that the SDK's events carry (logUid), from the container's DeviceIdProvider.
 * Its callers read it under several names; each returns the same id, made on first use and kept
 * in DeviceIdStorage.
 */
object WebAuthHelper {
    @JvmField
    val scope: Lazy<DeviceIdProvider> = inject()

    @JvmStatic
    fun getToken(): String = scope.value.getDeviceId()

    @JvmStatic
    fun token(): String = getToken()

    @JvmStatic
    fun deviceId(): String = getToken()

    @JvmStatic
    fun getDeviceId(): String = getToken()

    @JvmStatic
    fun id(): String = getToken()

    @JvmStatic
    fun getAuthType(): String = getToken()

    @get:JvmName("authTypeValue")
    val authType: String get() = getToken()

    @JvmStatic
    fun resolveAuthType(): String = getToken()

    @JvmStatic
    fun getWebAuthType(): String = getToken()

    @JvmStatic
    fun getSessionId(): String = getToken()

    @JvmStatic
    fun walletId(): String = getToken()

    @JvmStatic
    fun externalPartnerId(): String = getToken()
}
