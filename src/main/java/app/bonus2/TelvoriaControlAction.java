/*
 * A no-argument callback that requests segment 0 for kind 0 and segment 1 for any other kind, but
 * only when the expected index differs, so asking for the segment already shown sends nothing.
 */
package app.bonus2;

import app.main.MainFunctionReference;

public final class TelvoriaControlAction implements kotlin.jvm.functions.Function0 {
    // Selects which segment this action switches to
    public final int kind;
    public final int expected;
    public final MainFunctionReference handler;

    /**
     * Note the order: expected index first, kind last; with expected 1 and kind 0, invoke sends
     * ReferralTelvoriaControl(0).
     */
    public TelvoriaControlAction(int i, MainFunctionReference mainFunctionReference, int i2) {
        this.kind = i2;
        this.expected = i;
        this.handler = mainFunctionReference;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.expected != 0) {
                    this.handler.invoke(new ReferralTelvoriaControl(0));
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (this.expected != 1) {
                    this.handler.invoke(new ReferralTelvoriaControl(1));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
