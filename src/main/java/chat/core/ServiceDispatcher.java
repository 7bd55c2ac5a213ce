/*
 * Binds a ChatService to a SuspendFunction2 whose invoke passes a ChatEvent to onEvent when kind
 * is 0, and otherwise passes an UpdateBuilder to applyUpdate.
 */
package chat.core;

import functions.SuspendFunction2;
import app.store2.StateStore.UpdateBuilder;

public final class ServiceDispatcher implements SuspendFunction2 {

    // Selects which ChatService callback invoke() runs
    public final int kind;
    public final ChatService owner;

    public ServiceDispatcher(ChatService service, int kind) {
        this.kind = kind;
        this.owner = service;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ChatService.onEvent(owner, (ChatEvent) obj);
            // Any nonzero kind takes this branch, and an argument of the wrong type fails the
            // cast.
            default:
                return ChatService.applyUpdate(owner, (UpdateBuilder) obj);
        }
    }
}
