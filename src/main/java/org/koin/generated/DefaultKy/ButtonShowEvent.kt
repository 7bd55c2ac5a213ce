/*
 * Serializable event record whose optional fields default to null, with the category defaulting to
 * "BUTTON". It serves as a ConfigSource by returning its serialized payload as the client id and
 * its field map as the headers.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class ButtonShowEvent(
    private val sdkVersion: String? = null,
    private val clientId: String? = null,
    private val partnerName: String? = null,
    private val logUid: String? = null,
    private val authApp: String? = null,
    private val channel: String? = null,
    private val personalView: String? = null,
    private val eventCategory: String? = "BUTTON",
) : ConfigSource {
    // Kept out of equals, hashCode and toString
    private val screenName: String = "SID Login Show"

    companion object;
    override fun getClientId(): String = PayloadSerializer.serialize(this)
    override fun getHeaders(): Map<String, Any?> = PayloadSerializer.toMap(this)
    /**
     * The token is the fixed screen name, so every instance returns the same value.
     */
    override fun getToken(): String = this.screenName
}
