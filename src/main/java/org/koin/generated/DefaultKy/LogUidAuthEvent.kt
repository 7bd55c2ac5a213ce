/*
 * Serializable auth log payload whose fields default to fixed category values or null. As a
 * ConfigSource, it serves its PayloadSerializer serialization as the client id, its field map as
 * the headers, and a fixed tag as the token.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class LogUidAuthEvent(
    val authType: String = "SID",
    val typeFront: String = "app",
    val eventCategory: String? = "AUTH",
    val channel: String? = null,
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    @get:JvmName("clientIdValue")
    val clientId: String? = null,
    val logUID: String? = null,
    val authLogUID: String? = null
) : ConfigSource {
    val logTag = "SID_Auth log uid"

    override fun getClientId(): String =
        PayloadSerializer.serialize(this)

    override fun getHeaders(): Map<String, *> =
        PayloadSerializer.toMap(this)

    override fun getToken(): String = logTag

    /**
     * Prints under the name LogUIDAuth and leaves out logTag.
     */
    override fun toString(): String =
        "LogUIDAuth(authType=" + authType + ", typeFront=" + typeFront + ", eventCategory=" + eventCategory +
            ", channel=" + channel + ", partnerName=" + partnerName + ", sdkVersion=" + sdkVersion +
            ", clientId=" + clientId + ", logUID=" + logUID + ", authLogUID=" + authLogUID + ")"
}
