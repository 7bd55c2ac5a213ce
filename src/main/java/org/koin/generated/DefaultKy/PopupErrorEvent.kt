/*
 * Describes a popup-error event that kotlinx.serialization can encode and exposes it through
 * ConfigSource. Its getClientId and getHeaders return the event's serialized form and its field
 * map, both built by PayloadSerializer.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * The JvmName on clientId's getter is needed because its default JVM name, getClientId, would
 * clash with the overridden getClientId below.
 */
@Serializable
data class PopupErrorEvent(
    val authType: String = "SID",
    val typeFront: String = "app",
    val eventType: String,
    val channel: String? = null,
    val logUid: String? = null,
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    @get:JvmName("clientIdValue")
    val clientId: String? = null,
    val eventCategory: String? = "ELK",
) : ConfigSource {
    override fun getToken(): String = "SID_ELK_Popup Error"

    constructor(eventType: String, channel: String?, logUid: String?, partnerName: String?, clientId: String?) : this(
        authType = "SID",
        typeFront = "app",
        eventType = eventType,
        channel = channel,
        logUid = logUid,
        partnerName = partnerName,
        sdkVersion = "android_1.8.16",
        clientId = clientId,
        eventCategory = "ELK",
    )

    override fun getClientId(): String = PayloadSerializer.serialize(this)

    companion object;

    override fun getHeaders(): Map<String, String?> = PayloadSerializer.toMap(this)
}
