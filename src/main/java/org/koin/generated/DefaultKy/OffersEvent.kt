/*
 * Serializable event payload that also acts as a ConfigSource: its client id is the serialized
 * event, its headers are a map built from the event, and its token is the fixed title.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class OffersEvent(
    val eventType: String,
    val authType: String = "SID",
    val typeFront: String = "app",
    val channel: String? = null,
    // Keeps the property getter apart from ConfigSource.getClientId()
    @get:JvmName("clientIdValue")
    val clientId: String? = null,
    val logUid: String? = null,
    val sdkVersion: String? = null,
    val partnerName: String? = null,
    val eventCategory: String? = "ELK",
    val widgetType: String? = null,
    val widgetName: String? = null,
    val side: String? = null,
    val value: String? = null
) : ConfigSource {
    /**
     * Declared in the body, so it is not a constructor parameter and is left out of equals,
     * hashCode and copy.
     */
    val title: String = "SID_ELK_Offer widget"

    override fun getClientId(): String = PayloadSerializer.serialize(this)
    override fun getHeaders(): Map<String, String> = PayloadSerializer.toMap(this)
    override fun getToken(): String = this.title
    
}
