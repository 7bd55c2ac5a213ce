/*
 * Static view and process helpers that share no state. scaleBitmap caps the longer side of a
 * bitmap. getCurrentProcessName finds the running process name through three fallbacks.
 * styleButton gives a TextView themed text and a rounded background that shows only while the view
 * is pressed.
 */
package feedback.ui;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Process;
import android.util.StateSet;
import android.widget.TextView;


import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import ru.ixrenia.pub.sdk.UxFbColor;

public abstract class ViewUtils {

    // Downscales the bitmap so that its longer side is at most 1024 px
    public static final Bitmap scaleBitmap(Bitmap source) {
        // The factor is the longer side divided by 1024, and a new bitmap is made only when it
        // exceeds 1. So 2048x1536 becomes 1024x768, while 800x600 comes back as the same object.
        // Sizes are truncated, so 1500x1000 gives 1024x682.
        float byFactor = Math.max(source.getWidth(), source.getHeight()) / (float) 1024;
        if (byFactor > 1.0f) {
            source = Bitmap.createScaledBitmap(source, (int) (source.getWidth() / byFactor), (int) (source.getHeight() / byFactor), true);
        }
        return source;
    }

    public static final String getCurrentProcessName(Application applicationContext) {
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 28, Application.getProcessName answers directly.
        if (sdkInt >= 28) {
            return Application.getProcessName();
        }
        try {
            // On older releases the non-public ActivityThread.currentProcessName is tried by
            // reflection; any Throwable, or a result that is not a String, falls through to the
            // ActivityManager scan.
            Method currentProcessName = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentProcessName", (Class[]) null);
            currentProcessName.setAccessible(true);
            Object result = currentProcessName.invoke(null, (Object[]) null);
            if (result instanceof String) {
                return (String) result;
            }
        } catch (Throwable unused) {
        }
        // Scans the running app processes for this process's pid. It returns null when the service
        // is missing, the list is null or empty, or no entry matches.
        int myPid = Process.myPid();
        ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(
                Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List runningAppProcesses = activityManager.getRunningAppProcesses();
            if (runningAppProcesses == null || runningAppProcesses.isEmpty()) {
                return null;
            }
            Iterator it = runningAppProcesses.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((ActivityManager.RunningAppProcessInfo) next).pid == myPid) {
                    ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
                            (ActivityManager.RunningAppProcessInfo) next;
                    return runningAppProcessInfo.processName;
                }
            }
            return null;
        }
        return null;
    }

    public static final void styleButton(TextView textView, int n, ThemeProvider theme) {
        androidx.lifecycle.FeedbackDrawableBuilder drawableBuilder = new androidx.lifecycle.FeedbackDrawableBuilder();
        ShapeParams shapeParams = (ShapeParams) drawableBuilder.b;
        shapeParams.shape = 0;
        shapeParams.solidColor = ((UxFbColor) theme.activeControlBgColor().value).getIntValue();
        // Each corner gets a radius of 3 dp converted to pixels.
        int topLeftRadius = app.view.ViewUtils.dpToPx(3);
        int topRightRadius = app.view.ViewUtils.dpToPx(3);
        int bottomRightRadius = app.view.ViewUtils.dpToPx(3);
        int bottomLeftRadius = app.view.ViewUtils.dpToPx(3);
        shapeParams.topLeftRadius = topLeftRadius;
        shapeParams.topRightRadius = topRightRadius;
        shapeParams.bottomRightRadius = bottomRightRadius;
        shapeParams.bottomLeftRadius = bottomLeftRadius;
        Drawable drawable = drawableBuilder.h();
        // n goes to setText(int), so it must be a string resource id.
        textView.setText(n);
        textView.setTextColor(((UxFbColor) theme.mainColor().value).getIntValue());
        ColorDrawable colorDrawable = new ColorDrawable(0);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed state is added before the wildcard because StateListDrawable uses the first
        // matching entry and WILD_CARD matches every state. A null drawable leaves only the
        // transparent ColorDrawable.
        if (drawable != null) {
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, drawable);
        }
        stateListDrawable.addState(StateSet.WILD_CARD, colorDrawable);
        textView.setBackground(stateListDrawable);
    }
}
