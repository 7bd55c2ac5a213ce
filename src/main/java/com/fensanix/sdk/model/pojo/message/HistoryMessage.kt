package com.fensanix.sdk.model.pojo.message

import app.version.parseVersion
import com.fensanix.sdk.model.pojo.socket.SocketMessage

data class HistoryMessage(
  val id: String,
  val type: String,
  val from: String,
  val data: String,
  val status: MessageStatus
) {
  val timestamp: Long
  val sequence: Long

  /**
   * The id reads as "timestamp.sequence"; a missing or non-numeric part counts as 0.
   */
  init {
    // The id is split into its two numeric parts.
    val versionPair = id.parseVersion()
    timestamp = versionPair.first.toLong()
    sequence = versionPair.second.toLong()
  }

  override fun toString(): String = "HistoryMessage{$timestamp-\"$data\"}"

  companion object {
    /**
     * Absent id, data and from become empty strings; the id still goes through the parsing in
     * init.
     */
    fun fromChannelMessage(message: SocketMessage): HistoryMessage =
        HistoryMessage(
            id = message.id ?: "",
            type = message.type,
            data = message.data ?: "",
            from = message.from ?: "",
            status = MessageStatus.Sent
        )
  }
}
