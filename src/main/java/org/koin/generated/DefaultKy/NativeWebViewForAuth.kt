/*
 * Serializable payload for a native web-view auth event that also serves as a ConfigSource: the
 * client id is the serialized payload, the token is the fixed platform string, and the headers are
 * the payload as a map.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
public data class NativeWebViewForAuth(
    val authType: String = "SID",
    val typeFront: String = "app",
    val channel: String? = null,
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    @get:JvmName("clientIdValue")
    val clientId: String? = null,
    val screenType: String? = null,
    val finalEvent: String? = null,
    val eventType: String,
    val eventCategory: String? = "webView",
) : ConfigSource {

    /**
     * Declared in the body, so it is the same for every instance and is left out of equals and
     * copy.
     */
    val platform = "SID_Auth native"

    /**
     * Fixes authType "SID", typeFront "app", sdkVersion "android_1.8.16" and eventCategory
     * "webView", as NativeWebViewErrorForAuth's short constructor does; callers pass the per-event fields.
     */
    constructor(
        channel: String?, partnerName: String?, clientId: String?, screenType: String?,
        finalEvent: String?, eventType: String,
    ) : this("SID", "app", channel, partnerName, "android_1.8.16", clientId, screenType, finalEvent, eventType, "webView")

    /**
     * The clientId property's getter is renamed to clientIdValue on the JVM so it does not clash
     * with this override.
     */
    override fun getClientId(): String = PayloadSerializer.serialize(this)

    override fun getToken(): String = platform

    override fun getHeaders(): Map<String, String> = PayloadSerializer.toMap(this)

    public companion object
}
