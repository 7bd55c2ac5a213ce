/*
 * Holds optional authorization analytics fields, all null by default except eventCategory, and
 * exposes them through ConfigSource. The token getter returns a fixed label, while the client id
 * and headers come from passing this whole object to PayloadSerializer.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class OtherAuthData(
    val sdkVersion: String? = null,
    val clientIdValue: String? = null,
    val partnerName: String? = null,
    val logUid: String? = null,
    val authApp: String? = null,
    val channel: String? = null,
    val authService: String? = null,
    val successAuth: String? = null,
    val isUserNew: String? = null,
    val eventCategory: String? = "AUTH"
) : ConfigSource {
    // Declared in the body so it stays out of equals, hashCode and toString
    private val token: String = "Other Authorization"
    /**
     * Returns the same fixed text for every instance, whatever the field values.
     */
    override fun getToken(): String = token

    override fun getClientId(): String = PayloadSerializer.serialize(this)

    override fun getHeaders(): Map<String, String> = PayloadSerializer.toMap(this)

    /**
     * Prints clientIdValue under the key clientId and leaves the token out.
     */
    override fun toString(): String {
        return "OtherAuth(" +
                "sdkVersion=$sdkVersion, " +
                "clientId=$clientIdValue, " +
                "partnerName=$partnerName, " +
                "logUid=$logUid, " +
                "authApp=$authApp, " +
                "channel=$channel, " +
                "authService=$authService, " +
                "successAuth=$successAuth, " +
                "isUserNew=$isUserNew, " +
                "eventCategory=$eventCategory)"
    }
}
