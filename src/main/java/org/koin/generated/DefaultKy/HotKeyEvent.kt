/*
 * Serializable event payload whose ConfigSource methods return the event serialized by
 * PayloadSerializer, its PayloadSerializer.toMap result and a fixed description; only eventType
 * must be supplied.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class HotKeyEvent(
    val authType: String = "SID",
    val typeFront: String = "app",
    val eventType: String,
    val channel: String? = null,
    val logUid: String? = null,
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    @get:JvmName("clientIdValue")
    val clientId: String? = null,
    val widgetCount: String? = null,
    val value: String? = null,
    val widgetNumber: String? = null,
    val widgetTitle: String? = null,
    val elementName: String? = null,
    val eventCategory: String? = "ELK",
) : ConfigSource {
    val description: String = "SID_ELK_HotKeys widget"
    /**
     * The JvmName on the clientId getter keeps that getter from clashing on the JVM with this
     * getClientId override.
     */
    override fun getClientId(): String = PayloadSerializer.serialize(this)
    override fun getHeaders(): Map<String, String> = PayloadSerializer.toMap(this)
    override fun getToken(): String = description
}
