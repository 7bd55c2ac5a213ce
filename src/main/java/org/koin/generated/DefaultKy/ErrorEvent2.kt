/*
 * Serializable analytics event for the error screen. getClientId returns its serialized form,
 * getHeaders its map form, and getToken the fixed screenName.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class ErrorEvent2(
  val authType: String = "SID",
  val typeFront: String = "app",
  val eventType: String,
  val errorType: String?,
  val channel: String? = null,
  val logUid: String? = null,
  val partnerName: String? = null,
  val sdkVersion: String? = null,
  @get:JvmName("clientIdValue")
  val clientId: String? = null,
  val eventCategory: String? = "ELK"
) : ConfigSource {
  val screenName: String = "SID_Error screen"

  /**
   * Uses the primary defaults for authType, typeFront and eventCategory, but fixes sdkVersion to a
   * set string where the primary default is null.
   */
  constructor(
    eventType: String,
    errorType: String?,
    channel: String?,
    logUid: String?,
    partnerName: String?,
    clientId: String?
  ) : this("SID", "app", eventType, errorType, channel, logUid, partnerName, "android_1.8.16", clientId, "ELK")

  override fun getClientId(): String = PayloadSerializer.serialize(this)
  override fun getHeaders(): Map<String, String> = PayloadSerializer.toMap(this)
  override fun getToken(): String = screenName
}
