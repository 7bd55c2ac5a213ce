package com.fensanix.sdk.model.pojo.socket

import com.squareup.moshi.JsonClass

/**
 * One message of the chat socket: its type, payload and, for received ones, id and sender.
 */
@JsonClass(generateAdapter = false)
data class SocketMessage(
    val type: String,
    val data: String? = null,
    val id: String? = null,
    val from: String? = null
)
