// Stand-in for Yandex MapKit runtime's ImageProvider (the MapKit SDK, a map renderer, is not served by any registry):
// holds the bitmap a placemark shows, only the members the project calls.
package com.yandex.runtime.image;

import android.graphics.Bitmap;

public class ImageProvider {

    private final Bitmap bitmap;

    private ImageProvider(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageProvider fromBitmap(Bitmap bitmap) {
        return new ImageProvider(bitmap);
    }

    public Bitmap getImage() {
        return bitmap;
    }
}
