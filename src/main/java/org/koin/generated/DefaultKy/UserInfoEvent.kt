/*
 * Serializable analytics payload for UserInfo widget events that also acts as a ConfigSource.
 * getClientId returns the whole object serialized to a string by PayloadSerializer, and getHeaders
 * returns it as a key-value map. getToken returns the fixed eventSource. The secondary constructor
 * takes only the event and widget fields and fills the rest with fixed values.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * The clientId getter is renamed on the JVM because its default name, getClientId, would clash
 * with the ConfigSource override below.
 */
@Serializable
data class UserInfoEvent(
    val authType: String = "SID",
    val typeFront: String = "app",   // "app"
    val eventType: String,
    val channel: String? = null,
    val logUid: String? = null,             // uid или null
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    @get:JvmName("clientIdValue")
    val clientId: String? = null,           // ✅ nullable
    val widgetContent: String? = null,      // ✅ nullable
    val widgetName: String? = null,         // ✅ nullable
    val widgetType: String? = null,      // ✅ nullable
    val avatar: String? = null,         // ✅ nullable
    val elementName: String? = null,        // ✅ nullable (может отсутствовать)
    val eventCategory: String = "ELK",       // по умолчанию "ELK"
) : ConfigSource {

    /**
     * Declared in the body, so it is left out of the data-class equals, hashCode, toString, copy
     * and componentN functions.
     */
    val eventSource: String = "SID_ELK_UserInfo widget"

    /**
     * Returns the serialized event, not the clientId property.
     */
    override fun getClientId(): String = PayloadSerializer.serialize(this)
    override fun getHeaders(): Map<String, String> = PayloadSerializer.toMap(this)
    override fun getToken(): String = eventSource

    /**
     * Fixes authType, typeFront, eventCategory and sdkVersion, and always sets elementName to
     * null, so a non-null elementName needs the primary constructor.
     */
    constructor(
        eventType: String,
        channel: String?,
        logUid: String?,
        partnerName: String?,
        clientId: String?,
        widgetContent: String?,
        widgetName: String?,
        widgetType: String?,
        avatar: String?,
    ) : this(
        authType = "SID",
        typeFront = "app",
        eventType = eventType,
        channel = channel,
        logUid = logUid,
        partnerName = partnerName,
        sdkVersion = "android_1.8.16",
        clientId = clientId,
        widgetContent = widgetContent,
        widgetName = widgetName,
        widgetType = widgetType,
        avatar = avatar,
        elementName = null,
        eventCategory = "ELK"
    )
}
