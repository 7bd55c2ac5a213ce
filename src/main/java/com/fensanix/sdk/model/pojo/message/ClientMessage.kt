/*
 * Builds outgoing messages with a random context, a timestamp in seconds and a Sending status, and
 * later turns them into error or history forms.
 */
package com.fensanix.sdk.model.pojo.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ClientMessage(
    val context: String,
    val timestamp: Long,
    val type: String,
    val data: String,
    @Json(name = "status") val status: MessageStatus
) {
  companion object {
    fun create(type: String, data: String): ClientMessage {
      // Integer division drops the milliseconds, so 12345 ms becomes 12, and each created message
      // gets its own random UUID context.
      return ClientMessage(UUID.randomUUID().toString(),
          System.currentTimeMillis() / 1000, type, data, MessageStatus.Sending)
    }

    fun createUrlMessage(type: String, url: String): ClientMessage {
      return create(type, url)
    }

    fun createTextMessage(text: String): ClientMessage {
      return create("text/plain", text)
    }

  }

  fun withErrorStatus() = copy(status = MessageStatus.Error)

  fun toHistoryMessage(id: String, from: String) = HistoryMessage(id, type, from, data, MessageStatus.Sent)
}
