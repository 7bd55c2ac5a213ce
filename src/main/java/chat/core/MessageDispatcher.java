package chat.core;

import com.fensanix.sdk.model.pojo.message.a_2;
import func.SuspendFunction2;
import state.ChatState.UpdateBuilder;

public final class MessageDispatcher implements SuspendFunction2 {

    // Selects which ChatService callback invoke() runs
    public final int kind;
    public final ChatService owner;
    public final a_2 message;

    public MessageDispatcher(ChatService service, a_2 historyMessage, int i) {
        this.kind = i;
        this.owner = service;
        this.message = historyMessage;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        // Kinds 0 and 1 cast the argument to ChatEvent, and every other kind casts it to
        // UpdateBuilder. The argument must match the kind or the cast throws.
        switch (kind) {
            case 0:
                result = ChatService.onMessageEvent(owner, message, (ChatEvent) obj);
                break;
            case 1:
                result = ChatService.handleMessageEvent(owner, message, (ChatEvent) obj);
                break;
            default:
                result = ChatService.applyMessageUpdate(owner, message, (UpdateBuilder) obj);
                break;
        }
        return result;
    }
}
