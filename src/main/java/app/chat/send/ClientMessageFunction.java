/*
 * Bundles a message and a ChatSender into a one-argument callback. The constructor used sets kind.
 * For kind 0, invoke casts the argument to a StateStore.UpdateBuilder and passes it to
 * ChatSender.applyMessage; otherwise it casts it to a ViewModelFactory2 and passes it to
 * ChatSender.dispatchMessage.
 */
package app.chat.send;

import com.fensanix.sdk.model.pojo.message.ClientMessage;

import functions.SuspendFunction2;

import app.store2.StateStore;

public final class ClientMessageFunction implements SuspendFunction2 {
    public final int kind;
    public final ClientMessage message;
    public final ChatSender state;

    public ClientMessageFunction(ClientMessage message, ChatSender state) {
        kind = 0;
        this.message = message;
        this.state = state;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0: return ChatSender.applyMessage(message, state, (StateStore.UpdateBuilder) it);
            default: return ChatSender.dispatchMessage(state, message, (ViewModelFactory2) it);
        }
    }

    /**
     * Taking the sender first selects kind 1, the dispatch path; the other constructor takes the
     * message first and selects kind 0.
     */
    public ClientMessageFunction(ChatSender state, ClientMessage message) {
        kind = 1;
        this.state = state;
        this.message = message;
    }
}
