/*
 * Serializable native WebView auth error event exposed as a ConfigSource. Its headers come from
 * mapping the object, its token is the fixed error description, and its client id is the whole
 * object serialized to a string.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
internal data class NativeWebViewErrorForAuth(
    val authType: String = "SID",
    val typeFront: String = "app",
    val channel: String? = null,
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    @JvmField val clientId: String? = null,
    val finalEvent: String? = null,
    val eventType: String,
    val eventCategory: String? = "webView"
) : ConfigSource {

    val errorDescription: String = "SID_Auth native error"

    /**
     * Fills authType, typeFront, sdkVersion and eventCategory with fixed values and leaves
     * finalEvent null.
     */
    constructor(channel: String?, partnerName: String?, clientId: String?, eventType: String) : this(
        "SID",
        "app",
        channel,
        partnerName,
        "android_1.8.16",
        clientId,
        null,
        eventType,
        "webView"
    )

    override fun getHeaders(): Map<String, String?> {
        return PayloadSerializer.toMap(this)
    }

    override fun getToken(): String {
        return errorDescription
    }

    override fun getClientId(): String {
        return PayloadSerializer.serialize(this)
    }
}
