/*
 * One-argument callback holding a message. Kind 0 passes it, with the argument cast to
 * ViewModelFactory2, to ChatSender.deliver; any other kind passes it with the argument as a
 * MessageState to MessageStore.setDeliveredState.
 */
package app.chat.send;

import com.fensanix.sdk.model.pojo.message.ClientMessage;

import functions.SuspendFunction2;

import messages.MessageState;
import messages.MessageStore;

public final class MessageFunction implements SuspendFunction2 {
    public final int kind;
    public final ClientMessage message;

    public MessageFunction(ClientMessage message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0: return ChatSender.deliver(message, (ViewModelFactory2) it);
            default: return MessageStore.setDeliveredState(message, (MessageState) it);
        }
    }
}
