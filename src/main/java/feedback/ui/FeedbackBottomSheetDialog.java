/*
 * Bottom sheet dialog that forwards touches outside its sheet to the host activity unless the
 * settings block the slide-in UI. show() finds the material sheet view, makes its background
 * transparent and stores it. dispatchTouchEvent then uses that stored view to decide where each
 * touch goes.
 */
package feedback.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.material.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FeedbackBottomSheetDialog extends BottomSheetDialog {

    public FrameLayout bottomSheet;
    public final PlatformResolver settings;
    public final Activity activity;
    /**
     * Reused for every touch event to avoid allocating a Rect each time.
     */
    public final Rect hitRect;

    public FeedbackBottomSheetDialog(Activity activity, PlatformResolver settings) {
        super(activity, ru.ixrenia.sdk.R.style.FeedbackBottomSheetDialogStyle);
        settings.getClass();
        this.activity = activity;
        this.settings = settings;
        this.hitRect = new Rect();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, so it is in place before the dialog first appears.
        this.setOnShowListener(new DialogShowListener(this));
    }

    // Touches outside the sheet go to the activity unless the slide-in UI blocks them
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getClass();
        if (settings.settings.getSlideInUiBlocked()) {
            return super.dispatchTouchEvent(ev);
        } else {
            View sheet = this.bottomSheet;
            Rect hitRect = this.hitRect;
            // Until show() has found the sheet, hitRect stays empty, contains returns false, and
            // every touch goes to the activity.
            if (sheet != null) {
                sheet.getHitRect(hitRect);
            }

            if (hitRect.contains((int) ev.getX(), (int) ev.getY())) {
                return super.dispatchTouchEvent(ev);
            }

            // The activity receives the event with the dialog's own coordinates unchanged.
            return this.activity.dispatchTouchEvent(ev);
        }
    }

    @Override
    public final void show() {
        super.show();
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(-1);
        }

        // Looked up after super.show(), once the dialog has built its content; dispatchTouchEvent
        // depends on this field.
        this.bottomSheet = (FrameLayout) this.findViewById(R.id.design_bottom_sheet);
        FrameLayout sheet = this.bottomSheet;
        if (sheet != null) {
            sheet.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }
    }


}
