/*
 * Draws a small drawable centred vertically on the right edge of each visible RecyclerView child
 * but the last, as a marker between neighbouring items; it only draws and reserves no offsets.
 */
package app.list.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;


public final class InsetDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Side length in pixels, used for both width and height of the drawn bounds.
     */
    public final int dividerWidth;

    /**
     * Horizontal shift added after centring on the edge; a positive value moves the box right.
     */
    public final int offset;

    public final Drawable divider;

    public InsetDividerDecoration(Context context, int drawableRes, int dividerWidth, int offset) {
        this.dividerWidth = dividerWidth;
        this.offset = offset;
        // May hold null if the resource yields nothing; onDraw checks before each use.
        this.divider = ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * Draws a square divider centred on the right edge of every item except the last,
     * shifted horizontally by {@code offset}.
     */
    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State npsWrapper) {
        canvas.getClass();
        npsWrapper.getClass();
        // Subtracting one leaves out the last child; with no children the bound is -1 and the loop
        // never runs.
        int childCount = recyclerView.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            layoutParams.getClass();
            // Layout params must be RecyclerView.LayoutParams, or the cast throws
            // ClassCastException.
            RecyclerView.LayoutParams productListContinuation = (RecyclerView.LayoutParams) layoutParams;
            int right = childAt.getRight() + productListContinuation.rightMargin;
            int top = childAt.getTop();
            int bottom = childAt.getBottom();
            int centerY = (top + bottom) / 2;
            int size = this.dividerWidth;
            // With width 10, offset 4, right edge 100, top 0 and bottom 40: centre 20, bounds
            // 99,15 to 109,25; an odd width loses a pixel to integer halving, so the box sits half
            // a pixel low and right of centre.
            int boundsTop = centerY - (size / 2);
            int boundsLeft = (right - (size / 2)) + this.offset;
            int boundsRight = size + boundsLeft;
            int boundsBottom = size + boundsTop;
            Drawable drawable = this.divider;
            if (drawable != null) {
                drawable.setBounds(boundsLeft, boundsTop, boundsRight, boundsBottom);
            }
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
