package org.koin.generated.DefaultKy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The ELK popup event, in the shape PopupEventSerializer gives it. */
@Serializable
@SerialName("sid.sdk.global.analytics.models.AnalyticModels.PopupEvent")
data class PayloadTypeL(
    @SerialName("auth_type") val authType: String = "SID",
    @SerialName("type_front") val typeFront: String = "app",
    @SerialName("event_type") val eventType: String,
    val channel: String? = null,
    val logUid: String? = null,
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    @get:JvmName("clientIdValue")
    val clientId: String? = null,
    val value: String? = null,
    @SerialName("event_category") val eventCategory: String? = "ELK",
    val eventName: String = "SID_ELK_Popup screen"
) : ConfigSource {
    override fun getClientId(): String = PayloadSerializer.serialize(this)
    override fun getHeaders(): Map<String, String> = PayloadSerializer.toMap(this)
    override fun getToken(): String = eventName
}
