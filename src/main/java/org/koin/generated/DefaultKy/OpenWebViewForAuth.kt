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
    val clientId: String? = null,
    val isDefaultColor: String? =  null,
    val eventCategory: String? = "AUTH"
) : AmlEventPayload {
    override val description: String = "SID_AUTH open browser"
    /**
     * Headers and body are rebuilt from the current fields on every access. Only description is
     * fixed.
     */
    override val headers: Map<String, String>
        get() = serialize(this)
    override val body: String
        get() = serializeValues(this)
}
