/*
 * One-argument callback that forwards to one of four ChatSender operations chosen by kind. Kinds 0
 * and 1 cast the argument to StateStore.UpdateBuilder, and the others cast it to
 * ViewModelFactory2.
 */
package app.chat.send;

import functions.SuspendFunction2;

import app.store2.StateStore;

public final class ClientSendFunction implements SuspendFunction2 {
    public final int kind;
    public final ChatSender state;

    public ClientSendFunction(ChatSender state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0: return ChatSender.sendMessage(state, (StateStore.UpdateBuilder) it);
            case 1: return ChatSender.retryMessage(state, (StateStore.UpdateBuilder) it);
            case 2: return ChatSender.sendAttachment(state, (ViewModelFactory2) it);
            // Any kind other than 0, 1 or 2 ends up in sendVoice.
            default: return ChatSender.sendVoice(state, (ViewModelFactory2) it);
        }
    }
}
