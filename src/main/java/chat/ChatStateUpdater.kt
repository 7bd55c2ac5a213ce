/*
 * Folds one kind of update into liveState and reacts on the ChatViewModel, with kind choosing the
 * input type: 0 SendingMessage, 1 ContactFormState, 2 ChatEvent, 3 ParticipantsEvent, and anything
 * else MessageQueue. Most branches read the current ChatState with e(), copy it with one field
 * replaced and pass the copy to o(). When e() is null, branches 0 and 1 and the last branch pass
 * null on, while branches 2 and 3 do nothing.
 */
package chat

import androidx.lifecycle.l0_2
import app.contactform.ContactFormState
import chat.core.ChatEvent
import participant.ParticipantSource
import presence.ParticipantsEvent
import queue.MessageQueue
import sending.SendingMessage

class ChatStateUpdater(
    val liveState: l0_2<ChatState?>,
    val chatModel: ChatViewModel,
    val kind: Int,
) : Function1<Any, Unit> {

    /**
     * Without an explicit kind, the updater handles ParticipantsEvent.
     */
    constructor(state: l0_2<ChatState?>, model: ChatViewModel) : this(state, model, 3)

    override operator fun invoke(rawState: Any) {
        when (this.kind) {
            0 -> {
                val sendingMessage = rawState as SendingMessage
                liveState.o(liveState.e()?.copy(sendingState = sendingMessage))

                if (sendingMessage.message != null) {
                    // Any non-null sending message sets the unread flag.
                    chatModel.unreadFlag.set(true)
                }
            }
            1 -> {
                val contactForm = rawState as ContactFormState
                liveState.o(liveState.e()?.copy(contactForm = contactForm))

                // Once contact info has been sent, a message waiting in sendingState is sent and
                // the notifier is refreshed.
                if (contactForm.hasSentContactInfo) {
                    val message = liveState.e()?.sendingState?.message
                    if (message != null) {
                        chatModel.sendMessage(message)
                        chatModel.chatNotifier.refresh()
                    }
                }
            }
            2 -> {
                val chatEvent = rawState as ChatEvent
                val handler = chatModel.handler
                val timeoutRunnable = chatModel.typingTimeout

                liveState.e()?.let { old ->
                    liveState.o(old.copy(chatEvent = chatEvent))

                    // The typing timeout is scheduled one second out only when the event has no
                    // messages, no footer is shown and nothing is waiting to send. Any other event
                    // cancels it.
                    if (chatEvent.messages.isEmpty() && !old.showFooter && old.sendingState.message == null) {
                        handler.postDelayed(timeoutRunnable, 1000L)
                    } else {
                        handler.removeCallbacks(timeoutRunnable)
                    }

                    // Renders the copy built here rather than rereading liveState.
                    chatModel.render(old.copy(chatEvent = chatEvent))

                    val fileStorage = chatModel.fileStorage

                    if (chatEvent.messages.isNotEmpty()) {
                        // The flag is true only for a single message. An event with three messages
                        // sets it to false, and an empty one leaves it unchanged.
                        chatModel.unreadFlag.set(chatEvent.messages.size == 1)
                    }

                    if (!fileStorage.pendingKey().isBlank() && chatEvent.messages.isNotEmpty()) {
                        chatModel.attachments.add(fileStorage.pendingKey())
                    }
                }
            }
            3 -> {
                val participantsEvent = rawState as ParticipantsEvent
                liveState.e()?.let {
                    chatModel.render(it)

                    // Only the first online participant matters: the waiting message is sent once
                    // and the loop stops.
                    for (p in participantsEvent.participants) {
                        if (p.source == ParticipantSource.Online) {
                            val latest = liveState.e()?.sendingState?.message
                            if (latest != null) {
                                chatModel.sendMessage(latest)
                                chatModel.chatNotifier.refresh()
                            }

                            break
                        }
                    }
                }
            }
            else -> {
                val messageQueue = rawState as MessageQueue
                liveState.o(liveState.e()?.copy(messageQueue = messageQueue))
                liveState.e()?.let { chatModel.render(it) }
            }
        }
    }
}
