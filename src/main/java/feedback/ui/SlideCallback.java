/*
 * Dims the area behind a bottom-sheet dialog while the sheet slides. When the sheet starts
 * settling and the settings block the UI, it starts a screenshot capture through
 * ScreenshotSaveFunction if no snapshot is held. On each slide while the sheet is not hidden,
 * dimBackground sets the dialog window background to controller.snapshot under a blackout color
 * whose alpha grows with the slide offset. When the sheet hides, it makes the background
 * transparent and drops the snapshot. The activity is reached through a WeakActivityRef, and each
 * callback does nothing once the activity is gone or finishing.
 */
package feedback.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.color.ColorMath;
import app.core.LayerBuilder;
import app.ui.lambda.CallbackLambda;
import app.view.ViewUtils;
import common.TintedDrawableItem;

import java.util.ArrayList;

import ru.ixrenia.pub.sdk.UxFbColor;

public final class SlideCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final WeakActivityRef host;

    public final SheetDialogController controller;

    // Last sheet state: 5 is hidden, 2 is settling
    public int slideState = 5;

    public SlideCallback(WeakActivityRef host, SheetDialogController controller) {
        this.host = host;
        this.controller = controller;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        Activity activity = host.getActivity();
        if (activity != null) {
            Activity runningActivity = activity.isFinishing() ? null : activity;
            if (runningActivity != null) {
                // No dim is drawn while the last reported state is hidden.
                if (slideState != 5) {
                    dimBackground(runningActivity, slideOffset);
                }
            }
        }
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        Activity activity = host.getActivity();
        if (activity != null) {
            Activity runningActivity = activity.isFinishing() ? null : activity;
            if (runningActivity != null) {
                SheetDialogController controller = this.controller;
                PlatformResolver resolver = controller.resolver;
                // slideState is recorded before branching, so onSlide sees the newest state even
                // when this method returns early.
                slideState = newState;
                if (newState == 2) {
                    // A capture starts only when the settings block the UI and no snapshot is
                    // held; an existing snapshot is reused until the hide below clears it.
                    if (!resolver.settings.getSlideInUiBlocked() || controller.snapshot != null)
                        return;
                    try {
                        int blackoutBlur = resolver.settings.getSlideInUiBlackoutBlur();
                        // The CallbackLambda is built from the controller, this callback and the
                        // activity, and is passed to ScreenshotSaveFunction as a method reference
                        // together with the blur setting.
                        CallbackLambda onScreenshot = new CallbackLambda(controller, this, runningActivity, 9);
                        ViewUtils.captureScreenshot(
                                runningActivity,
                                new ScreenshotSaveFunction(blackoutBlur,
                                        runningActivity,
                                        onScreenshot::invoke));
                        return;
                    } catch (Exception ex) {
                        controller.snapshot = null;
                        return;
                    }
                } else if (newState != 5) {
                    return;
                }
                Dialog dialog = controller.dialog;
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // On hide the window gets a transparent background and the snapshot is
                        // dropped, so the next settle starts a fresh capture.
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                }
                controller.snapshot = null;
            }
        }
    }

    public final void dimBackground(Activity activity, float slideOffset) {
        SheetDialogController controller = this.controller;
        Bitmap snapshot = controller.snapshot;
        PlatformResolver resolver = controller.resolver;
        // Without a snapshot nothing is drawn, and the window keeps whatever background it had.
        if (snapshot != null) {
            LayerBuilder layerBuilder = new LayerBuilder(7, false);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), snapshot);
            TintedDrawableItem snapshotLayer = new TintedDrawableItem(bitmapDrawable);
            ArrayList layers = layerBuilder.layers;
            layers.add(snapshotLayer);
            UxFbColor blackoutColor = resolver.settings.getSlideInUiBlackoutColor();
            int color = blackoutColor.getIntValue();
            // The opacity setting is scaled by 2.55 and truncated, so 100 gives 255 and 50 gives
            // 127.
            float maxAlpha = (int) (resolver.settings.getSlideInUiBlackoutOpacity() * 2.55F);
            // Clamp the slide offset to [0, 1]
            float fraction;
            if (slideOffset > 1.0F) {
                fraction = 1.0F;
            } else if (slideOffset < 0.0F) {
                fraction = 0.0F;
            } else {
                fraction = slideOffset;
            }

            // Alpha is maxAlpha times the clamped offset, then clamped to 0..255, which caps
            // settings above 100. For example, opacity 50 at offset 0.5 gives 127 times 0.5, which
            // truncates to 63.
            int alpha = (int) (maxAlpha * fraction);
            if (alpha > 255) {
                alpha = 255;
            } else if (alpha < 0) {
                alpha = 0;
            }

            int dimColor = ColorMath.setAlphaComponent(color, alpha);
            ColorDrawable colorDrawable = new ColorDrawable(dimColor);
            // The color layer is added after the snapshot layer, and the built drawable replaces
            // the window background on every slide.
            layers.add(new TintedDrawableItem(colorDrawable));
            LayerDrawable layerDrawable = layerBuilder.buildDrawable();
            Dialog dialog = controller.dialog;
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(layerDrawable);
                }
            }
        }
    }
}
