/*
 * Turns a String message and a Boolean flag into an action for the view model. Kinds 0 and 2 build
 * a TextFlagEvent from both arguments. Kind 1 and every other kind send a DismissEvent, which
 * carries neither argument.
 */
package app.offers;

import kotlin.Unit;

public final class PairForwarder implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final PurchasesViewModel handler;

    public PairForwarder(PurchasesViewModel handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object message, Object dismissible) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Unboxing a null flag throws NullPointerException, and TextFlagEvent's
                // constructor rejects a null message.
                this.handler.handleAction(new TextFlagEvent((String) message, ((Boolean) dismissible).booleanValue()));
                return unit;

            case 1:
                ((Boolean) dismissible).getClass();
                ((String) message).getClass();
                // The arguments were only null-checked above and are not passed on.
                this.handler.handleAction(new DismissEvent());
                return unit;

            case 2:
                this.handler.handleAction(new TextFlagEvent((String) message, ((Boolean) dismissible).booleanValue()));
                return unit;

            default:
                ((Boolean) dismissible).getClass();
                ((String) message).getClass();
                this.handler.handleAction(new DismissEvent());
                return unit;
        }
    }
}
