package feedback.ui;

import android.graphics.Bitmap;

import functions.SuspendFunction2;

/**
 * A captured bitmap's way to its callback (app.view.ViewUtils.takeScreenshot and captureWindow): kind 0
 * a window capture, 1 the Flutter renderer's bitmap, 2 a window capture of an app without Flutter; each
 * hands the bitmap to {@link #callback}.
 */
public final class BitmapCallback implements SuspendFunction2 {
    public final int kind;
    public final SuspendFunction2 callback;

    public BitmapCallback(int kind, SuspendFunction2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object bitmap) {
        return callback.invoke((Bitmap) bitmap);
    }
}
