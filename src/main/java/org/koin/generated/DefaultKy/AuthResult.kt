/*
 * Holds nullable result fields, with eventCategory defaulting to "AUTH". It meets ConfigSource by
 * passing itself to PayloadSerializer in getClientId and getHeaders and by returning the fixed
 * eventName from getToken. The JvmName on clientId keeps its getter from clashing with
 * getClientId.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class AuthResult(
    val sdkVersion: String? = null,
    @get:JvmName("clientIdValue")
    val clientId: String? = null,
    val partnerName: String? = null,
    val logUid: String? = null,
    val authApp: String? = null,
    val channel: String? = null,
    val personalView: String? = null,
    val result: String? = null,
    val errorDescription: String? = null,
    val eventCategory: String? = "AUTH"
) : ConfigSource {
    val eventName: String = "SID Login Auth Result"

    override fun getClientId(): String {
        return PayloadSerializer.serialize(this)
    }

    override fun getHeaders(): Map<String, String> {
        return PayloadSerializer.toMap(this)
    }

    override fun getToken(): String {
        return this.eventName
    }
}
