/*
 * LruCache of Bitmaps keyed by String whose capacity is measured in kilobytes.
 */
package app.map;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache {
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    // Entry size in kilobytes.
    @Override
    public final int sizeOf(Object obj, Object obj2) {
        String key = (String) obj;
        Bitmap value = (Bitmap) obj2;
        // Integer division rounds down, so bitmaps under 1024 bytes count as zero.
        return value.getByteCount() / 1024;
    }
}
