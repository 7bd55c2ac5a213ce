/*
 * Carries a ChatService and a long timestamp into a SuspendFunction2 whose invoke calls one of
 * three ChatService callbacks chosen by kind. Kind 1 takes an UpdateBuilder and passes the
 * timestamp ahead of the service. Every other kind takes a ChatEvent.
 */
package chat.core;

import functions.SuspendFunction2;
import app.store2.StateStore.UpdateBuilder;

public final class TimedDispatcher implements SuspendFunction2 {

    // Selects which ChatService callback invoke() runs
    public final int kind;
    public final ChatService owner;
    public final long timestamp;

    /**
     * This constructor fixes kind at 1, so invoke always routes to applyTimedUpdate.
     */
    public TimedDispatcher(long timestamp, ChatService service) {
        this.kind = 1;
        this.owner = service;
        this.timestamp = timestamp;
    }

    public TimedDispatcher(ChatService service, long timestamp, int kind) {
        this.kind = kind;
        this.owner = service;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (kind) {
            case 0:
                result = ChatService.onTimedEvent(owner, timestamp, (ChatEvent) obj);
                break;
            case 1:
                result = ChatService.applyTimedUpdate(timestamp, owner, (UpdateBuilder) obj);
                break;
            // Kind 2 and any other value besides 0 and 1 reach handleTimedEvent, so the argument
            // must be a ChatEvent.
            default:
                result = ChatService.handleTimedEvent(owner, timestamp, (ChatEvent) obj);
                break;
        }
        return result;
    }
}
