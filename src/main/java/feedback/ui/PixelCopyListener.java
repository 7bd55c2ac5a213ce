package feedback.ui;

import android.graphics.Bitmap;
import android.view.PixelCopy;

/**
 * Hears the end of a window capture (app.view.ViewUtils.captureWindow): a copy that succeeded hands
 * its bitmap to the callback; a failed one hands nothing.
 */
public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final BitmapCallback callback;
    public final Bitmap bitmap;

    public PixelCopyListener(BitmapCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        if (copyResult == PixelCopy.SUCCESS) {
            callback.invoke(bitmap);
        }
    }
}
