/*
 * Serializable analytics event for a blocked button. eventCategory is always encoded, even at its
 * default, because of @EncodeDefault. message is written under the key eventName. The clientId
 * getter is renamed to clientIdValue so that it does not clash on the JVM with the overridden
 * getClientId().
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("sid.sdk.global.analytics.models.AnalyticModels.ButtonBlocked")
data class ButtonBlocked(
  val reason: String? = null,
  val sdkVersion: String? = null,
  @get:JvmName("clientIdValue")
  val clientId: String? = null,
  val partnerName: String? = null,
  @SerialName("event_category")
  @EncodeDefault
  val eventCategory: String? = "ELK",
  @SerialName("eventName")
  val message: String = "SID Login Blocked"
) : ConfigSource {
  /**
   * getClientId returns the whole serialized payload, not the clientId field.
   */
  override fun getClientId(): String = PayloadSerializer.serialize(this)
  override fun getHeaders(): Map<String, String> = PayloadSerializer.toMap(this)
  override fun getToken(): String = message
}
