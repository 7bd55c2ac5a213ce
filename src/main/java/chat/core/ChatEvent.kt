package chat.core

import com.fensanix.sdk.model.pojo.message.HistoryMessage

/** The state of the chat's message store ([ChatService]): the chat's messages, oldest first. */
data class ChatEvent(val messages: List<HistoryMessage> = emptyList())
