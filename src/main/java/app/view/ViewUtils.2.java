package app.view;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import functions.SuspendFunction2;

import media.ActivityHelper;
import media.DeliveryType;
import media.SmilesListener;

import ui.graphics.ErrorEvent;

import java.lang.reflect.Field;

import logging.Logger;

import feedback.ui.BitmapCallback;
import feedback.ui.PixelCopyListener;

import static app.view.ViewUtils.findFlutterView;
import static app.view.ViewUtils.visitViewTree;

// The rest of app.view.ViewUtils: helpers whose classes are still out (BitmapCallback, PixelCopyListener,
// ErrorEvent, media.*). Kept out of the build.
abstract class ViewUtils2 {

    public static void setOutlinePath(Outline outline, ErrorEvent pathHolder) {
        // The instanceof test also rejects null, so a missing holder is logged instead of
        // throwing.
        if (pathHolder instanceof ErrorEvent) {
            outline.setPath(pathHolder.path);
        } else {
            Logger.error("Unable to obtain android.graphics.Path");
        }

    }

    /**
     * The bitmap is delivered later on the main looper through PixelCopyListener. With no window,
     * or when PixelCopy rejects the request, the callback is never invoked.
     */
    public static final void captureWindow(final Activity activity, final SuspendFunction2 callback) {
        BitmapCallback bitmapCallback = new BitmapCallback(0, callback);
        Window window = activity.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            Rect rect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            int top = rect.top;

            int width = decorView.getWidth();
            // The bitmap drops the visible frame's top inset. For example, a 1080x2400 decor with
            // rect.top 80 gives a 1080x2320 bitmap.
            int height = decorView.getHeight() - top;
            // This runs outside the try, so a decor view with zero width or height (not yet laid
            // out) makes createBitmap throw to the caller.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            int[] location = new int[2];
            decorView.getLocationInWindow(location);
            try {
                // The source rect spans the decor view's full size at its position in the window.
                PixelCopy.request(window, new Rect(location[0], location[1], location[0] + decorView.getWidth(), location[1] + decorView.getHeight()), bitmap, new PixelCopyListener(bitmapCallback, bitmap), new Handler(activity.getMainLooper()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return;
            }
        }
    }

    public static final void takeScreenshot(final Activity activity, final SuspendFunction2 suspendFunction2) {
        // Fails fast with a NullPointerException on a null activity.
        activity.toString();
        Bundle metaData;
        try {
            metaData = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked; it can only occur if the app's own package is not found.
            throw rethrowUnchecked(e);
        }
        // Only apps declaring the "flutterEmbedding" metadata key try the Flutter renderer first.
        if (metaData != null && metaData.containsKey("flutterEmbedding")) {
            BitmapCallback callback = new BitmapCallback(1, suspendFunction2);
            View view = activity.getWindow().getDecorView().getRootView();
            visitViewTree(view);
            View rootView = activity.getWindow().getDecorView().getRootView();
            // find flutter view class in the tree
            View flutterView = findFlutterView(rootView);
            if (flutterView != null) {
                try {
                    Field engineField = flutterView.getClass().getDeclaredField("flutterEngine");
                    engineField.setAccessible(true);
                    Object flutterEngine = engineField.get(flutterView);
                    // Reached by reflection; any failure falls through to a window capture with
                    // the same callback.
                    Object renderer = flutterEngine.getClass().getDeclaredMethod("getRenderer").invoke(flutterEngine);
                    Object bitmap = renderer.getClass().getDeclaredMethod("getBitmap").invoke(renderer);
                    // A null renderer bitmap returns without invoking the callback at all.
                    if (bitmap != null) {
                        callback.invoke((Bitmap) bitmap);
                    }
                    return;
                } catch (Exception ignored) {
                }
            }
            captureWindow(activity, callback);
            return;
        }
        captureWindow(activity, new BitmapCallback(2, suspendFunction2));
    }

    /**
     * Null is returned both for ActivityHelper and for any unexpected type, which is logged.
     */
    public static String getMimeType(SmilesListener type) {
        if (type instanceof DeliveryType) {
            return "image/*";
        } else if (type instanceof ActivityHelper) {
            return null;
        } else {
            Logger.unexpectedType();
            return null;
        }
    }

    // Lets a checked exception propagate without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
