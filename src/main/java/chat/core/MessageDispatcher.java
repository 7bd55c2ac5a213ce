/*
 * Wraps a ChatService and a HistoryMessage as a SuspendFunction2. Its invoke passes its argument,
 * with both, to one of three static ChatService callbacks, chosen by the kind fixed at
 * construction. Kinds 0 and 1 expect a ChatEvent, and every other kind expects an UpdateBuilder.
 */
package chat.core;

import com.fensanix.sdk.model.pojo.message.HistoryMessage;
import functions.SuspendFunction2;
import app.store2.StateStore.UpdateBuilder;

public final class MessageDispatcher implements SuspendFunction2 {

    // Selects which ChatService callback invoke() runs
    public final int kind;
    public final ChatService owner;
    public final HistoryMessage message;

    public MessageDispatcher(ChatService service, HistoryMessage historyMessage, int kind) {
        this.kind = kind;
        this.owner = service;
        this.message = historyMessage;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (kind) {
            case 0:
                result = ChatService.onMessageEvent(owner, message, (ChatEvent) obj);
                break;
            case 1:
                result = ChatService.handleMessageEvent(owner, message, (ChatEvent) obj);
                break;
            // Every kind other than 0 and 1, negatives included, lands here, so the argument must
            // be an UpdateBuilder or the cast throws ClassCastException.
            default:
                result = ChatService.applyMessageUpdate(owner, message, (UpdateBuilder) obj);
                break;
        }
        return result;
    }
}
