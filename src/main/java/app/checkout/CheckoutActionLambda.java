/*
 * Function0 that sends one fixed action object to a SwitchDispatcher, chosen by kind: 0 sends
 * FirstOptionAction, 1 sends SecondOptionAction and 2 sends ThirdOptionAction.
 */
package app.checkout;

import app.actions.FirstOptionAction;
import app.actions.SecondOptionAction;
import app.actions.ThirdOptionAction;

import app.dispatch.SwitchDispatcher;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CheckoutActionLambda implements Function0 {
    public final SwitchDispatcher dispatcher;
    public final int kind;

    public CheckoutActionLambda(SwitchDispatcher switchDispatcher, int i) {
        this.kind = i;
        this.dispatcher = switchDispatcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.dispatcher.invoke(FirstOptionAction.INSTANCE);
                // Returns Unit in every case, since the dispatcher's own result is ignored.
                return Unit.INSTANCE;
            case 1:
                this.dispatcher.invoke(SecondOptionAction.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.dispatcher.invoke(ThirdOptionAction.INSTANCE);
                return Unit.INSTANCE;
            // Any other kind falls back to SecondOptionAction, just like kind 1.
            default:
                this.dispatcher.invoke(SecondOptionAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
