/*
 * Fling listener that calls onDismiss on a mostly vertical downward swipe that is fast enough.
 */
package feedback.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.action.VoidAction;

public final class SwipeDismissListener extends GestureDetector.SimpleOnGestureListener {

    public final VoidAction onDismiss;
    /**
     * Thresholds are compared directly with MotionEvent coordinates in pixels and with the fling
     * velocity passed in.
     */
    public final int minVerticalDistance = 120;
    public final int maxHorizontalDrift = 250;
    public final int minVelocity = 200;

    public SwipeDismissListener(VoidAction onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        e2.getClass();
        // Without a start event no distance can be measured, so the fling is ignored.
        if (e1 != null) {
            float yDiff = e2.getY() - e1.getY();
            float xDiff = Math.abs(e1.getX() - e2.getX());
            // Example: start y=100, end y=260, x drift 40, velocityY -300 gives yDiff 160 > 120,
            // drift ≤ 250 and |velocity| 300 > 200, so it dismisses. An upward swipe makes yDiff
            // negative and never dismisses.
            boolean verticalSwipe = !(xDiff > (float) maxHorizontalDrift) && yDiff > (float) minVerticalDistance && Math.abs(velocityY) > (float) minVelocity;
            if (verticalSwipe) {
                onDismiss.invoke();
                return true;
            }
        }

        return false;
    }

}
