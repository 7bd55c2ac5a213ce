package feedback.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands a captured bitmap of the window on to the capture's caller (app.view.ViewUtils): kind 0 is
 * the PixelCopy result of captureWindow, kind 1 the Flutter renderer's or its window fallback,
 * kind 2 a plain window capture; each passes the bitmap to its callback as it is.
 */
public final class BitmapCallback implements Function1<Bitmap, Unit> {
    public final int kind;
    public final Function1 callback;

    public BitmapCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Bitmap bitmap) {
        callback.invoke(bitmap);
        return Unit.INSTANCE;
    }
}
