/*
 * Serializable ELK event payload that serves as a ConfigSource: the client id is the whole object
 * serialized by PayloadSerializer, the headers are its map form, and the token is the fixed
 * widgetTag.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
internal data class CustomElementElk(
    val eventType     : String,
    val authType      : String = "SID",
    val typeFront     : String = "app",
    val channel       : String? = null,
    @get:JvmName("clientIdValue")
    val clientId      : String? = null,
    val logUid        : String? = null,
    val sdkVersion    : String? = null,
    val partnerName   : String? = null,
    val eventCategory : String? = "ELK",
    val widgetType    : String? = null
): ConfigSource {
    // Serialized, but not part of equals/hashCode/toString
    val widgetTag : String = "SID_ELK_Custom widget"

    override fun getClientId(): String {
        return PayloadSerializer.serialize(this)
    }

    override fun getHeaders(): Map<String, String?> {
        return PayloadSerializer.toMap(this)
    }

    override fun getToken(): String  = widgetTag
}
