package feedback.ui;

import android.app.Activity;
import android.graphics.Bitmap;

import functions.SuspendFunction2;

/**
 * Blurs a capture of the form's activity by {@link #blur} (the settings' blackout blur: the picture is
 * scaled down by 1 + blur and back up, so 0 keeps it sharp) and hands the result to {@link #onBlurred};
 * an empty capture hands on null.
 */
public final class BlurScreenshotCallback implements SuspendFunction2 {
    public final int blur;
    public final Activity activity;
    public final SuspendFunction2 onBlurred;

    public BlurScreenshotCallback(int blur, Activity activity, SuspendFunction2 onBlurred) {
        this.blur = blur;
        this.activity = activity;
        this.onBlurred = onBlurred;
    }

    @Override
    public Object invoke(Object arg) {
        Bitmap bitmap = (Bitmap) arg;
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return onBlurred.invoke(null);
        }
        int factor = 1 + Math.max(blur, 0);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / factor), Math.max(1, bitmap.getHeight() / factor), true);
        return onBlurred.invoke(Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true));
    }
}
