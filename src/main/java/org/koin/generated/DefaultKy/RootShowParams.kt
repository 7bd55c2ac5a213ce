/*
 * Holds the fields of a show event, serializable through kotlinx.serialization, and exposes them
 * as a ConfigSource. Headers come from PayloadSerializer.toMap, the client id from
 * PayloadSerializer.serialize, and the token is screenName. Equality and hashing compare authType
 * through eventCategory but leave out screenName. The secondary constructor fixes eventType to
 * "Show" and screenName to its default.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
class RootShowParams(
    val authType: String = "SID",
    val typeFront: String = "app",
    val eventType: String,
    val channel: String? = null,
    val logUid: String? = null,
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    @get:JvmName("clientIdValue")
    val clientId: String? = null,
    val widgetName: String? = null,
    val widgetType: String? = null,
    val eventCategory: String? = "ELK",
    val screenName: String = "SID_ELK_Profile screen",
) : ConfigSource {
    override fun hashCode(): Int {
        // Runs a 31-multiplier chain over the eleven compared fields in declaration order, and
        // null optional fields add 0. screenName is left out, which keeps hashCode consistent with
        // equals.
        val typeFrontHash = (authType.hashCode() * 31 + typeFront.hashCode()) * 31
        val result =
            (typeFrontHash + eventType.hashCode()) * 31
        val channelHash = (result + (channel?.hashCode() ?: 0)) * 31
        val logUidHash = (channelHash + (logUid?.hashCode() ?: 0)) * 31
        val partnerNameHash = (logUidHash + (partnerName?.hashCode() ?: 0)) * 31
        val sdkVersionHash = (partnerNameHash + (sdkVersion?.hashCode() ?: 0)) * 31
        val clientIdHash = (sdkVersionHash + (clientId?.hashCode() ?: 0)) * 31
        val widgetNameHash = (clientIdHash + (widgetName?.hashCode() ?: 0)) * 31
        val widgetTypeHash = (widgetNameHash + (widgetType?.hashCode() ?: 0)) * 31
        val hash = widgetTypeHash + (eventCategory?.hashCode() ?: 0)
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RootShowParams) return false

        if (authType != other.authType) return false
        if (typeFront != other.typeFront) return false
        if (eventType != other.eventType) return false
        if (channel != other.channel) return false
        if (logUid != other.logUid) return false
        if (partnerName != other.partnerName) return false
        if (sdkVersion != other.sdkVersion) return false
        if (clientId != other.clientId) return false
        if (widgetName != other.widgetName) return false
        if (widgetType != other.widgetType) return false
        if (eventCategory != other.eventCategory) return false

        return true
    }

    override fun getHeaders(): Map<String, String> = PayloadSerializer.toMap(this)
    override fun getToken(): String = screenName
    /**
     * Returns the serialized payload, not the clientId property. That property's getter is renamed
     * to clientIdValue on the JVM, so the two signatures do not clash.
     */
    override fun getClientId(): String = PayloadSerializer.serialize(this)

    /**
     * Labels the object RootShow and omits screenName.
     */
    override fun toString(): String {
        return "RootShow(authType=$authType, typeFront=$typeFront, eventType=$eventType, channel=$channel, logUid=$logUid" +
            ", partnerName=$partnerName, sdkVersion=$sdkVersion, clientId=$clientId, widgetName=$widgetName" +
            ", widgetType=$widgetType, eventCategory=$eventCategory)"
    }

    companion object;
    /**
     * Example: passing "SID", "app", eight nulls and "ELK" yields eventType "Show" and screenName
     * "SID_ELK_Profile screen". All ten arguments must be given, because none of them has a
     * default here.
     */
    constructor(
        authType: String,
        typeFront: String,
        channel: String?,
        logUid: String?,
        partnerName: String?,
        sdkVersion: String?,
        clientId: String?,
        widgetName: String?,
        widgetType: String?,
        eventCategory: String?,
    ) : this(authType, typeFront, "Show", channel, logUid, partnerName, sdkVersion, clientId, widgetName, widgetType, eventCategory, "SID_ELK_Profile screen",)
}
