package chat.core

import app.store2.StateStore
import app.store2.StateStore.UpdateBuilder
import com.fensanix.sdk.model.pojo.message.HistoryMessage
import com.fensanix.sdk.model.pojo.message.MessageStatus
import data.ChatStorage
import scheduling.Schedulers
import storage.FileStorage

/**
 * The chat's message store: the messages of the chat ([ChatEvent.messages]) ordered by their id
 * ("timestamp.sequence"). Updates run on the store's worker thread; [observeState] gives each new
 * state. The guards and transforms of its updates are the dispatchers beside it
 * ([MessageDispatcher], [TimedDispatcher], [ServiceDispatcher]).
 */
class ChatService(schedulers: Schedulers, val fileStorage: FileStorage, val storage: ChatStorage) :
    StateStore<ChatEvent>(schedulers, "Chat", ChatEvent()) {

    /** Adds [message]; a message with the same id is replaced (e.g. by its new status). */
    fun addMessage(message: HistoryMessage) = updateStateInRepositoryThread(handler = MessageDispatcher(this, message, 2))

    /** The client's messages up to [timestamp] are delivered. */
    fun markDelivered(timestamp: Long) = updateStateInRepositoryThread(handler = TimedDispatcher(this, timestamp, 1))

    /** Drops every message. */
    fun clear() = updateStateInRepositoryThread(handler = ServiceDispatcher(this, 1))

    companion object {
        private val order = compareBy<HistoryMessage>({ it.timestamp }, { it.sequence })

        /** The guard of [addMessage]: the message is new or changed. */
        @JvmStatic
        fun onMessageEvent(owner: ChatService, message: HistoryMessage, event: ChatEvent): Any =
            message !in event.messages

        /** The transform of [addMessage]. */
        @JvmStatic
        fun handleMessageEvent(owner: ChatService, message: HistoryMessage, event: ChatEvent): Any =
            event.copy(messages = (event.messages.filter { it.id != message.id } + message).sortedWith(order))

        @JvmStatic
        fun applyMessageUpdate(owner: ChatService, message: HistoryMessage, builder: UpdateBuilder<ChatEvent>): Any =
            builder.setGuard(MessageDispatcher(owner, message, 0)).setTransform(MessageDispatcher(owner, message, 1))

        /** True when a message of the client's up to [timestamp] is not yet delivered. */
        @JvmStatic
        fun handleEvent(timestamp: Long, event: ChatEvent): Any =
            event.messages.any { isUndelivered(it, timestamp) }

        /** The guard of [markDelivered]. */
        @JvmStatic
        fun onTimedEvent(owner: ChatService, timestamp: Long, event: ChatEvent): Any = handleEvent(timestamp, event)

        /** The transform of [markDelivered]. */
        @JvmStatic
        fun handleTimedEvent(owner: ChatService, timestamp: Long, event: ChatEvent): Any =
            event.copy(messages = event.messages.map {
                if (isUndelivered(it, timestamp)) it.copy(status = MessageStatus.Delivered) else it
            })

        @JvmStatic
        fun applyTimedUpdate(timestamp: Long, owner: ChatService, builder: UpdateBuilder<ChatEvent>): Any =
            builder.setGuard(TimedDispatcher(owner, timestamp, 0)).setTransform(TimedDispatcher(owner, timestamp, 2))

        /** The guard of [clear]: there is something to drop. */
        @JvmStatic
        fun onEvent(owner: ChatService, event: ChatEvent): Any = event.messages.isNotEmpty()

        @JvmStatic
        fun applyUpdate(owner: ChatService, builder: UpdateBuilder<ChatEvent>): Any =
            builder.setGuard(ServiceDispatcher(owner, 0)).setTransform { ChatEvent() }

        private fun isUndelivered(message: HistoryMessage, timestamp: Long) =
            message.from == "client" && message.timestamp <= timestamp && message.status != MessageStatus.Delivered
    }
}
