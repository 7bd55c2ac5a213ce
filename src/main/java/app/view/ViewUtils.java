/*
 * Static helpers for Android windows and views: system-bar appearance flags, text-cursor tinting,
 * a search of the view tree for a Flutter view, screenshot capture, and thin wrappers over newer
 * platform calls. The class keeps no state. A screenshot starts in captureScreenshot, which reads
 * the app's manifest meta-data and, when Flutter embedding is declared, first asks the Flutter
 * renderer for a bitmap by reflection. Otherwise, or if that fails, it goes to captureWindow,
 * which copies the window's pixels with PixelCopy. The thin wrappers do no SDK level check, so any
 * version gating is left to callers.
 */
package app.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.VectorDrawable;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ext.SdkExtensions;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;


import app.di5.DescriptorRenderer;

import feedback.ui.BitmapCallback;
import feedback.ui.PixelCopyListener;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function1;

import ru.ixrenia.pub.sdk.UxFbColor;


public abstract class ViewUtils {

    /**
     * Only ever turns the light navigation bar on; passing false returns without clearing it. Up
     * to SDK 29 it ORs bit 16 into the decor view's system UI visibility. Later versions go
     * through the compat insets controller, and the step is skipped when that controller is null.
     */
    public static final void setLightNavigationBar(final Window window, final boolean enabled) {
        if (!enabled) return;
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt <= 29) {
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 16);
        } else {
            final WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(window.getDecorView());
            if (controller != null) controller.setAppearanceLightNavigationBars(true);
        }
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFits) {
        window.setDecorFitsSystemWindows(decorFits);
    }

    /**
     * Casts colorInfo.value to UxFbColor, so a renderer holding any other value type fails with
     * ClassCastException. The one color applies to every state.
     */
    public static final void setTextColorFromUxFbColor(TextView textView, final DescriptorRenderer colorInfo) {
        textView.setTextColor(ColorStateList.valueOf(((UxFbColor) colorInfo.value).getIntValue()));
    }

    /**
     * From SDK 29 this sets a solid drawable, 2 dp wide and as tall as the text size, through the
     * public setter. Earlier versions reach private cursor fields by reflection: they load the
     * drawable named by mCursorDrawableRes, tint it, and store it on the editor object when
     * mEditor was found, or on the TextView otherwise. Every exception is swallowed, so a failed
     * step leaves the default cursor in place.
     */
    public static final void tintCursorDrawable(AppCompatEditText editText, int color) {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{color, color});
                drawable.setSize(dpToPx(2), (int) editText.getTextSize());
                editText.setTextCursorDrawable(drawable);
                return;
            }
            Field editorField;
            // A failed lookup is not fatal here; the owner object and its class fall back to the
            // TextView.
            try {
                editorField = TextView.class.getDeclaredField("mEditor");
                editorField.setAccessible(true);
            } catch (Throwable ignored) {
                editorField = null;
            }
            Object cursorDrawableOwner;
            if (editorField != null)
                cursorDrawableOwner = editorField.get(editText);
            else
                cursorDrawableOwner = null;
            if (cursorDrawableOwner == null) cursorDrawableOwner = editText;
            Class cursorDrawableOwnerClazz;
            if (editorField == null)
                cursorDrawableOwnerClazz = TextView.class;
            else
                cursorDrawableOwnerClazz = cursorDrawableOwner.getClass();
            Field cursorResField = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorResField.setAccessible(true);
            int cursorResourceId = cursorResField.getInt(editText);
            Drawable drawable = ContextCompat.getDrawable(editText.getContext(), cursorResourceId);
            if (drawable != null) {
                VectorDrawableCompat drawableCompat = drawable instanceof VectorDrawableCompat ? (VectorDrawableCompat) drawable : null;
                if (drawableCompat != null)
                    drawableCompat.setTintList(ColorStateList.valueOf(color));
                VectorDrawable vectorDrawable = drawable instanceof VectorDrawable ? (VectorDrawable) drawable : null;
                if (vectorDrawable != null)
                    vectorDrawable.setTintList(ColorStateList.valueOf(color));
                drawable.setTint(color);
                int sdkVersion = Build.VERSION.SDK_INT;
                // Only SDK 28 reaches this branch, because SDK 29 and above returned earlier. That
                // branch stores a single drawable, while older versions get a two-element array.
                if (sdkVersion >= 28) {
                    Field cursorDrawable = cursorDrawableOwnerClazz.getDeclaredField("mDrawableForCursor");
                    cursorDrawable.setAccessible(true);
                    cursorDrawable.set(cursorDrawableOwner, drawable);
                    return;
                }
                Field cursorDrawable = cursorDrawableOwnerClazz.getDeclaredField("mCursorDrawable");
                cursorDrawable.setAccessible(true);
                cursorDrawable.set(cursorDrawableOwner, new Drawable[]{drawable, drawable});
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Scales by the system display density and truncates toward zero. For example, 2 dp at density
     * 2.75 gives 5.5, which becomes 5 px.
     */
    public static final int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * From SDK 30 it sets or clears only the light-status-bar bit, passing that bit as the mask so
     * other appearance bits stay. Before SDK 30 it edits the decor visibility flags, where -8193
     * equals ~8192, so the AND clears bit 8192 and keeps every other bit.
     */
    public static final void setLightStatusBar(final Window window, final boolean enabled) {
        if (Build.VERSION.SDK_INT >= 30) {
            int systemBarAppearance = enabled ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0;
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                controller.setSystemBarsAppearance(systemBarAppearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            int visibility = window.getDecorView().getSystemUiVisibility();
            visibility = enabled ? visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : visibility & -8193;
            window.getDecorView().setSystemUiVisibility(visibility);
        }
    }

    /**
     * Depth-first search, in child order, for a view whose runtime class name is exactly the
     * Flutter embedding's FlutterView; subclasses do not match. Returns the argument itself when
     * it matches, otherwise the first match among its descendants, or null.
     */
    public static final View findFlutterView(View view) {
        if (view instanceof ViewGroup) {
            if (view.getClass().getName().equals("io.flutter.embedding.android.FlutterView")) {
                return view;
            } else {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childView = findFlutterView(viewGroup.getChildAt(i));
                    if (childView != null) {
                        return childView;
                    }
                }
                return null;
            }
        } else {
            if (view.getClass().getName().equals("io.flutter.embedding.android.FlutterView")) {
                return view;
            } else {
                return null;
            }
        }
    }

    /**
     * Recursively visits the given view and every view below it, including leaves, and builds a
     * class-name string for each.
     */
    public static final void visitViewTree(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            String message = ("class name: " + view.getClass().getName());

            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                visitViewTree(viewGroup.getChildAt(i));
            }
        } else {
            String message = ("class name: " + view.getClass().getName());
        }
    }

    /**
     * Copies the visible part of the window into a new ARGB_8888 bitmap. A PixelCopyListener
     * running on the main looper passes the result to a mode-0 BitmapCallback. The area above the
     * top of the visible display frame is cut off: a 1080 by 2400 decor view with a frame top of
     * 80 gives a 1080 by 2320 bitmap. With no window, nothing is captured and the callback is
     * never called.
     */
    public static final void captureWindow(final Activity activity, final Function1 callback) {
        BitmapCallback bitmapCallback = new BitmapCallback(0, callback);
        Window window = activity.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            Rect rect = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            int top = rect.top;

            int width = decorView.getWidth();
            int height = decorView.getHeight() - top;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            int[] location = new int[2];
            decorView.getLocationInWindow(location);
            try {
                // The source rect spans the decor view's width and its height below the top inset,
                // at its position in the window.
                PixelCopy.request(window, new Rect(location[0], location[1] + top, location[0] + decorView.getWidth(), location[1] + decorView.getHeight()), bitmap, new PixelCopyListener(bitmapCallback, bitmap), new Handler(activity.getMainLooper()));
            } catch (IllegalArgumentException e) {
                // If PixelCopy rejects the request, the stack trace is printed and the callback is
                // never called.
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * Picks the capture path from the app's manifest meta-data. With a flutterEmbedding key, it
     * tries the Flutter renderer first with a mode-1 callback and falls back to a window copy
     * using that same callback. Without the key, it copies the window with a mode-2 callback.
     */
    public static final void captureScreenshot(final Activity activity, final Function1 suspendFunction2) {
        // Throws NullPointerException at once when activity is null.
        activity.toString();
        Bundle metaData;
        try {
            metaData = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup propagates as the original checked NameNotFoundException, without
            // wrapping.
            throw rethrowUnchecked(e);
        }
        if (metaData != null && metaData.containsKey("flutterEmbedding")) {
            BitmapCallback callback = new BitmapCallback(1, suspendFunction2);
            View view = activity.getWindow().getDecorView().getRootView();
            visitViewTree(view);
            View rootView = activity.getWindow().getDecorView().getRootView();
            // find flutter view class in the tree
            View flutterView = findFlutterView(rootView);
            if (flutterView != null) {
                // Reads the private flutterEngine field, then calls getRenderer and getBitmap by
                // reflection. Once these calls succeed the method returns, even if the bitmap is
                // null and the callback is never invoked. Any exception falls through to the
                // window copy instead.
                try {
                    Field engineField = flutterView.getClass().getDeclaredField("flutterEngine");
                    engineField.setAccessible(true);
                    Object flutterEngine = engineField.get(flutterView);
                    Object renderer = flutterEngine.getClass().getDeclaredMethod("getRenderer").invoke(flutterEngine);
                    Object bitmap = renderer.getClass().getDeclaredMethod("getBitmap").invoke(renderer);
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

    public static String getAttributionTag(Context context) {
        return context.getAttributionTag();
    }

    public static Context createAttributionContext(Context context, String attributionTag) {
        return context.createAttributionContext(attributionTag);
    }

    public static Icon createAdaptiveIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    /**
     * Uses the context's own display. When the context has none and throws
     * UnsupportedOperationException, it falls back to the DisplayManager display with id 0. The
     * toString call throws NullPointerException early on a null context.
     */
    public static Display getDisplay(Context context) {
        Display display;
        try {
            display = context.getDisplay();
        } catch (UnsupportedOperationException exception) {
            context.toString();
            display = context.getSystemService(DisplayManager.class).getDisplay(0);
        }
        return display;
    }

    public static Insets getWaterfallInsets(DisplayCutout cutout) {
        return cutout.getWaterfallInsets();
    }

    public static void queryExtensionVersion(int extension) {
        SdkExtensions.getExtensionVersion(extension);
    }

    /**
     * Passes 0 as the start offset of the sub-text within the editor's text.
     */
    public static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence subText) {
        editorInfo.setInitialSurroundingSubText(subText, 0);
    }

    /**
     * True on SDK 33 and above, or on SDK 30 to 32 when extension 30 reports version 2 or higher.
     * The extension is queried only on SDK 30 to 32.
     */
    public static boolean isPhotoPickerAvailable() {
        boolean available;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33 || sdkInt >= 30 && SdkExtensions.getExtensionVersion(30) >= 2) {
            available = true;
        } else {
            available = false;
        }

        return available;
    }

    /**
     * Each quickReject wrapper returns true when the shape lies entirely outside the canvas's
     * current clip, so drawing it can be skipped.
     */
    public static boolean quickRejectBounds(Canvas canvas, float left, float top, float right, float bottom) {
        boolean rejected = canvas.quickReject(left, top, right, bottom);
        return rejected;
    }

    public static boolean quickRejectPath(Canvas canvas, Path path) {
        return canvas.quickReject(path);
    }

    public static boolean quickRejectRect(Canvas canvas, RectF rect) {
        return canvas.quickReject(rect);
    }

    /**
     * Clears the layout-stable flag when decorFits is true and sets it when false. It then makes
     * the matching setDecorFitsSystemWindows call, so the old flag and the newer setting agree.
     */
    public static void setDecorFitsWithStableLayout(final Window window, final boolean decorFits) {
        int visibility = window.getDecorView().getSystemUiVisibility();
        int newVisibility = decorFits ? visibility & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE : visibility | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(newVisibility);

        window.setDecorFitsSystemWindows(decorFits);
    }

    public static void setImportantForContentCapture(View view) {
        view.setImportantForContentCapture(1);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo info) {
        return info.getStateDescription();
    }

    public static void setStateDescription(AccessibilityNodeInfo info, CharSequence stateDescription) {
        info.setStateDescription(stateDescription);
    }

    /**
     * Looks only among system apps for a default-category activity that handles the PICK_IMAGES
     * action, and returns null when none matches.
     */
    public static ResolveInfo resolvePickImagesActivity(Context context) {
        PackageManager manager = context.getPackageManager();
        ResolveInfo info = manager.resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), PackageManager.MATCH_DEFAULT_ONLY | PackageManager.MATCH_SYSTEM_ONLY);
        return info;
    }

    // Lets a checked exception propagate without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
