/*
 * Content frame that routes key events to its delegate first and closes a panel when a touch
 * begins outside its bounds.
 */
package app.system;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import app.system.b0_2;

public final class DecorFrameLayout extends ContentFrameLayout {

    public final b0_2 delegate;

    public DecorFrameLayout(b0_2 delegate, l.d_2 context) {
        super(context, null);
        this.delegate = delegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The delegate sees each key event first, and the parent dispatch runs only when the
        // delegate returns false.
        return this.delegate.u(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, so only the start of a gesture is checked.
        if (motionEvent.getAction() == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A touch outside the bounds (with a small slop) closes the panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                b0_2 delegate = this.delegate;
                delegate.s(delegate.A(0), true);
                // Returning true consumes the touch, so children never see it. With a width of
                // 100, x = 105 stays inside while x = 106 closes the panel.
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        // The resource id is resolved to a drawable with this view's context before it is set as
        // the background.
        setBackgroundDrawable(android.support.v4.media.session.a_2.v(getContext(), resId));
    }
}
