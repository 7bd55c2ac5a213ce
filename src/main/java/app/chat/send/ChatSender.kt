package app.chat.send

import app.store2.StateStore
import app.store2.StateStore.UpdateBuilder
import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.model.pojo.message.MessageStatus
import com.fensanix.sdk.socket.JivoWebSocketService
import com.squareup.moshi.Moshi
import scheduling.Schedulers
import storage.FileStorage

/**
 * The client's outgoing messages: [send] queues a message and sends it through the chat socket
 * ([JivoWebSocketService]); one that finds no open socket is kept with the Error status until
 * [retry]; [deliver] drops a delivered one. The updates' transforms are the functions beside it
 * ([ClientMessageFunction], [ClientSendFunction], [MessageFunction]).
 */
class ChatSender(schedulers: Schedulers, val storage: FileStorage, val moshi: Moshi) :
    StateStore<ViewModelFactory2>(schedulers, "ChatSender", ViewModelFactory2()) {

    fun send(message: ClientMessage) = updateStateInRepositoryThread(handler = ClientMessageFunction(message, this))

    /** Sends again every message that found no open socket. */
    fun retry() = updateStateInRepositoryThread(handler = ClientSendFunction(this, 1))

    fun deliver(message: ClientMessage) = updateStateInRepositoryThread { builder: UpdateBuilder<ViewModelFactory2> ->
        builder.setTransform(MessageFunction(message, 0))
    }

    /** The messages that the socket did not take, read by the update that marks them. */
    @Volatile
    private var failed: List<ClientMessage> = emptyList()

    /** The messages that [retry] sends again, set by its transform for its side effect. */
    @Volatile
    private var retried: List<ClientMessage> = emptyList()

    /** Marks the messages that the socket did not take as errors. */
    private fun markFailed(failed: List<ClientMessage>) {
        synchronized(this) { this.failed = this.failed + failed }
        updateStateInRepositoryThread(handler = ClientSendFunction(this, 0))
    }

    private fun transmit(messages: List<ClientMessage>) {
        val failed = messages.filterNot { JivoWebSocketService.send(it) }
        if (failed.isNotEmpty()) markFailed(failed)
    }

    companion object {
        @JvmStatic
        fun applyMessage(message: ClientMessage, sender: ChatSender, builder: UpdateBuilder<ViewModelFactory2>): Any =
            builder.setTransform(ClientMessageFunction(sender, message)).setSideEffect { sender.transmit(listOf(message)) }

        /** The transform of [send]: the message joins the queue. */
        @JvmStatic
        fun dispatchMessage(sender: ChatSender, message: ClientMessage, state: ViewModelFactory2): Any =
            state.copy(messages = state.messages + message)

        @JvmStatic
        fun sendMessage(sender: ChatSender, builder: UpdateBuilder<ViewModelFactory2>): Any =
            builder.setTransform(ClientSendFunction(sender, 2))

        @JvmStatic
        fun retryMessage(sender: ChatSender, builder: UpdateBuilder<ViewModelFactory2>): Any =
            builder.setGuard { state: ViewModelFactory2 -> state.messages.any { it.status == MessageStatus.Error } }
                .setTransform(ClientSendFunction(sender, 3))
                .setSideEffect { sender.transmit(sender.retried) }

        /** The transform of a failed send: the messages that found no socket get the Error status. */
        @JvmStatic
        fun sendAttachment(sender: ChatSender, state: ViewModelFactory2): Any {
            val failed = synchronized(sender) { sender.failed.also { sender.failed = emptyList() } }
            return state.copy(messages = state.messages.map { if (it in failed) it.withErrorStatus() else it })
        }

        /** The transform of [retry]: the failed messages are sending again. */
        @JvmStatic
        fun sendVoice(sender: ChatSender, state: ViewModelFactory2): Any {
            val messages = state.messages.map {
                if (it.status == MessageStatus.Error) it.copy(status = MessageStatus.Sending) else it
            }
            sender.retried = messages.filter { it !in state.messages }
            return state.copy(messages = messages)
        }

        /** The transform of [deliver]. */
        @JvmStatic
        fun deliver(message: ClientMessage, state: ViewModelFactory2): Any =
            state.copy(messages = state.messages.filter { it.context != message.context })
    }
}
