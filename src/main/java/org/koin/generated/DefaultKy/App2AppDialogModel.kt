/*
 * Serializable event payload for an app-to-app dialog, defaulting to SID auth, "app" front and the
 * APP2APP category. As a ConfigSource it reports a fixed token and exposes itself through
 * PayloadSerializer, both as a serialized value and as a header map.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
internal data class App2AppDialogModel(
    val authType: String = "SID",

    val typeFront: String = "app",

    val eventType: String,

    val channel: String? = null,

    val logUid: String? = null,

    val partnerName: String? = null,

    val sdkVersion: String? = null,

    @get:JvmName("clientIdValue")

    val clientId: String? = null,

    val value: String? = null,

    val eventCategory: String? = "APP2APP",
) : ConfigSource {
    // fixed token, not part of equals/hashCode/toString
    override fun getToken(): String = "SID Auth Popup"

    /**
     * Requires non-null channel, logUid and clientId, and pins sdkVersion and the other fixed
     * fields instead of taking them from the caller.
     */
    constructor(
        eventType: String,
        channel: String,
        logUid: String,
        partnerName: String?,
        clientId: String,
        value: String?,
    ) : this(
        authType = "SID",
        typeFront = "app",
        eventType = eventType,
        channel = channel,
        logUid = logUid,
        partnerName = partnerName,
        sdkVersion = "android_1.8.16",
        clientId = clientId,
        value = value,
        eventCategory = "APP2APP",
    )

    /**
     * Returns the whole serialized model, not the clientId property; the property getter is
     * renamed clientIdValue so its JVM signature does not clash.
     */
    override fun getClientId(): String = PayloadSerializer.serialize(this)

    override fun getHeaders(): Map<String, String?> = PayloadSerializer.toMap(this)
}
