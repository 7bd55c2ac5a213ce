package app.chat.send

import com.fensanix.sdk.model.pojo.message.ClientMessage

/** The state of the client's outgoing messages ([ChatSender]): the ones not yet delivered, in send order. */
data class ViewModelFactory2(val messages: List<ClientMessage> = emptyList())
