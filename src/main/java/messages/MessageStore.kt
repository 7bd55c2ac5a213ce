package messages

import app.chat.send.MessageFunction
import app.store2.StateStore
import app.store2.StateStore.UpdateBuilder
import com.fensanix.sdk.model.pojo.message.ClientMessage
import scheduling.Schedulers

/** Which of the client's messages are delivered ([MessageState]). */
class MessageStore(schedulers: Schedulers) : StateStore<MessageState>(schedulers, "Messages", MessageState()) {

    fun markDelivered(message: ClientMessage) = updateStateInRepositoryThread { builder: UpdateBuilder<MessageState> ->
        builder.setTransform(MessageFunction(message, 1))
    }

    companion object {
        /** The transform of [markDelivered]. */
        @JvmStatic
        fun setDeliveredState(message: ClientMessage, state: MessageState): Any =
            state.copy(delivered = state.delivered + message.context)
    }
}
