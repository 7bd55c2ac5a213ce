package app.callbacks;

import feedback.ui.ImageRef;
import feedback.ui.ScreenshotHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog's confirm action selected by kind: 13 removes the screenshot (third) from the form's screenshot host
 * (second), as the screenshot message dialog confirms.
 */
public final class DialogCallback implements Function0<Unit> {
    public final int kind;
    public final Object second;
    public final Object third;

    public DialogCallback(int kind, Object second, Object third) {
        this.kind = kind;
        this.second = second;
        this.third = third;
    }

    @Override
    public Unit invoke() {
        if (kind == 13) {
            ((ScreenshotHost) second).remove((ImageRef) third);
        }
        return Unit.INSTANCE;
    }
}
