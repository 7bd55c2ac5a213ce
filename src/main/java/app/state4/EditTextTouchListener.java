package app.state4;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of kind 1, a form's multi-line edit text: while the text can scroll, the touch is
 * kept from the scroll view around the form (released when the finger lifts).
 */
public final class EditTextTouchListener implements View.OnTouchListener {
    public final int kind;

    public EditTextTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
}
