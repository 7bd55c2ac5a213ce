package app.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/**
 * Blurs a captured window bitmap for the feedback form's backdrop (feedback.ui.ScreenshotSaveFunction
 * runs it off the main thread): a box blur of the given radius in pixels, across and then down,
 * capped at 25 as the platform's blur is. A radius of 0 or less gives the bitmap back unchanged.
 */
public final class ScreenshotTask implements Callable<Bitmap> {
    public final int radius;
    public final Activity activity;
    public final Bitmap bitmap;

    public ScreenshotTask(int radius, Activity activity, Bitmap bitmap) {
        this.radius = radius;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap call() {
        int r = Math.min(radius, 25);
        if (r <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] pass = new int[pixels.length];
        blur(pixels, pass, width, height, r, 1, width);
        blur(pass, pixels, height, width, r, width, 1);
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * One pass along lines of `length` pixels (`step` apart), `lines` of them (`lineStep` apart):
     * each pixel becomes the mean of the pixels within r of it on its line, edges clamped.
     */
    private static void blur(int[] in, int[] out, int length, int lines, int r, int step, int lineStep) {
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[base + clamp(i, length) * step];
                a += p >>> 24;
                red += (p >> 16) & 0xFF;
                green += (p >> 8) & 0xFF;
                blue += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = (a / window) << 24 | (red / window) << 16 | (green / window) << 8 | blue / window;
                int leaving = in[base + clamp(i - r, length) * step];
                int entering = in[base + clamp(i + r + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                red += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                green += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                blue += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
