/*
 * Serializable auth payload for opening a web view; Gson names map its properties onto keys such
 * as AuthType and x-client-id. As a ConfigSource it returns a fixed description as its token, and
 * it builds its headers and client id by passing the whole object to PayloadSerializer.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
internal data class OpenWebViewForAuth(
    @SerializedName("AuthType")
    val authType: String = "SID",
    @SerializedName("TypeFront")
    val typeFront: String = "app",
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("log_uid")
    val logUid: String? = null,
    @SerializedName("partner_name")
    val partnerName: String? = null,
    @SerializedName("sdk_version")
    val sdkVersion: String? = null,
    @SerializedName("x-client-id")
    @get:JvmName("clientIdValue")
    val clientId: String? = null,
    val isDefaultColor: String? =  null,
    val eventCategory: String? = "AUTH"
) : ConfigSource {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and toString.
     */
    val description: String = "SID_AUTH open browser"
    override fun getToken(): String = description
    override fun getHeaders(): Map<String, String> = PayloadSerializer.toMap(this)
    override fun getClientId(): String = PayloadSerializer.serialize(this)
}
