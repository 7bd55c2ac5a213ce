/*
 * Serializable button-click event exposed as a ConfigSource. getClientId returns
 * PayloadSerializer's string form of the whole object, getHeaders returns its map form, and
 * getToken returns the fixed eventName.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
internal data class ButtonClick (
    val sdkVersion: String? = null,
    @get:JvmName("clientIdValue")
    val clientId: String? = null,
    val partnerName: String? = null,
    val logUid:String? = null,
    val authApp: String? = null,
    val channel: String? = null,
    val personalView: String? = null,
    val authType: String? = null,
    val eventCategory: String? = "BUTTON",
): ConfigSource {
    val eventName: String = "SID Login Button Click"

    override fun getClientId(): String = PayloadSerializer.serialize(this)
    override fun getHeaders(): Map<String, String> = PayloadSerializer.toMap(this)
    override fun getToken(): String? =
        eventName
}
