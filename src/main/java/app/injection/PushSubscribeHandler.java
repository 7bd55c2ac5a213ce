/*
 * Handles the push-subscribe request as one Function1. Kind 0 registers kind 1 as the
 * StateObserver's success callback and SwitchFunction(25) as its error callback. Any other kind
 * logs success and marks push as subscribed in the SubscribeParams storage.
 */
package app.injection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.dispatch.SwitchFunction;
import jivo.AppLog;
import app.state2.StateObserver;

public final class PushSubscribeHandler implements Function1 {
    public final int kind;
    public final SubscribeParams chatSession;

    public PushSubscribeHandler(SubscribeParams chatSession, int kind) {
        this.kind = kind;
        this.chatSession = chatSession;
    }

    @Override
    public final Object invoke(Object whatif) {
        switch (kind){
            case 0:
                StateObserver stateObserver = (StateObserver) whatif;
                stateObserver.getClass();
                stateObserver.onSuccess(new PushSubscribeHandler(chatSession, 1));
                stateObserver.onError(new SwitchFunction(25));
                break;
            // The Unit result is only null-checked. A null result throws before the subscribed
            // flag is set.
            default:
                ((Unit) whatif).getClass();
                AppLog.INSTANCE.logInfo("Successful request to subscribe to push notifications");
                chatSession.storage.setPushSubscribed(true);
                break;
        }
        // Both kinds return Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
