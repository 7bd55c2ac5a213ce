/*
 * A serializable event payload with fixed defaults that serves as a ConfigSource. Its headers are
 * the whole object turned into a map by PayloadSerializer, and its token is the constant
 * eventSource.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
internal data class AdaptiveEvent(
    val authType: String = "SID",
    val typeFront: String = "app",
    @Required val eventType: String = "Show",
    val channel: String? = null,
    val logUid: String? = null,
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    @get:JvmName("clientIdValue")
    val clientId: String? = null,
    val eventCategory: String? = "ELK",
) : ConfigSource {
    // Kept out of the constructor so it takes no part in equals, hashCode and toString
    val eventSource: String = "SID_ELK_Adaptive"

    override fun getHeaders(): Map<String, String> =
        PayloadSerializer.toMap(this)

    override fun getToken(): String =
        eventSource

    /**
     * Returns the whole event serialized, not the clientId property. That property's getter is
     * renamed to clientIdValue so it does not clash on the JVM with this method.
     */
    override fun getClientId(): String {
        return PayloadSerializer.serialize(this)
    }
}
