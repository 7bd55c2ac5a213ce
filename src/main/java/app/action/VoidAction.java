package app.action;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument action selected by kind: 14 dismisses the dialog it was made for (the screenshot
 * preview's swipe-down, feedback.ui.SwipeDismissListener).
 */
public final class VoidAction implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public VoidAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 14) {
            ((Dialog) target).dismiss();
        }
        return Unit.INSTANCE;
    }
}
