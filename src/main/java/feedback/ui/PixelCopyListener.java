package feedback.ui;

import android.graphics.Bitmap;
import android.view.PixelCopy;

/** Hands a window capture's {@link #bitmap} on once PixelCopy has filled it; a failed copy hands nothing. */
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
