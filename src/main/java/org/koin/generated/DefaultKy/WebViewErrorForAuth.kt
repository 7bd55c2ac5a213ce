/*
 * Holds the serializable payload for an auth webview error, with defaults for most fields. Its
 * ConfigSource methods return the payload as a serialized string, as a map, or as the fixed event
 * name.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WebViewErrorForAuth(
    @SerialName("auth_type")
    val authType: String = "SID",
    @SerialName("type_front")
    val typeFront: String = "app",
    @SerialName("event_category")
    val eventCategory: String? = "AUTH",
    val channel: String? = null,
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    @get:JvmName("clientIdValue")
    val clientId: String? = null,
    val errorLink: String? = null,
    val uriIsNull: Boolean = false,
) : ConfigSource {
    /**
     * The event name is not a constructor parameter, so every instance carries the same value.
     */
    val eventName: String = "SID_Auth webview error"
    /**
     * The clientId property's getter is renamed to clientIdValue, so it does not clash on the JVM
     * with this override.
     */
    override fun getClientId(): String = PayloadSerializer.serialize(this)
    override fun getHeaders(): Map<String, String> = PayloadSerializer.toMap(this)
    override fun getToken(): String = eventName
}
