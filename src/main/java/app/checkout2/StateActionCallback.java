/*
 * Zero-argument callback that sends BuyOneClickContinuation to the handler for kinds 0 and 1.
 */
package app.checkout2;

public final class StateActionCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 handler;

    public StateActionCallback(kotlin.jvm.functions.Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Any other kind sends nothing here, and every path returns Unit. ItemStateBuilder builds
        // kind 1 for the loyalty card click.
        switch (this.kind) {
            case 0:
                this.handler.invoke(BuyOneClickContinuation.INSTANCE);
                break;
            case 1:
                this.handler.invoke(BuyOneClickContinuation.INSTANCE);
                break;
            default:
                // The other kinds' branch is in StateActionCallback.2.java (kept out).
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
