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
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    val platform = "SID_Auth native"

    /**
     * Serialized again on every access; nothing is cached.
     */
    override fun getClientId(): String = PayloadSerializer.serialize(this)

    /**
     * Always the fixed platform string, whatever the constructor arguments are.
     */
    override fun getToken(): String = platform

    override fun getHeaders(): Map<String, String> = PayloadSerializer.toMap(this)

    public companion object
}
