/*
 * Draws a divider drawable under every visible RecyclerView child, spanning the padded width; it
 * reserves no item offsets, so any room for the line must come from the items' own layout.
 */
package app.list.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;


public final class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;

    public HorizontalDividerDecoration(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        drawable.getClass();
        this.divider = drawable;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State npsWrapper) {
        canvas.getClass();
        npsWrapper.getClass();
        int paddingLeft = recyclerView.getPaddingLeft();
        // Right bound is the view width minus right padding, so the line stays inside both
        // paddings.
        int paddingRight = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        // Unlike the spaced variant, the last child gets a line too.
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            childAt.getClass();
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            layoutParams.getClass();
            RecyclerView.LayoutParams productListContinuation = (RecyclerView.LayoutParams) layoutParams;
            // The line starts right at the child's bottom margin edge: bottom 100, margin 4 and a
            // 2px drawable give a band from 104 to 106.
            int bottom = childAt.getBottom() + productListContinuation.bottomMargin;
            Drawable drawable = this.divider;
            drawable.setBounds(paddingLeft, bottom, paddingRight, drawable.getIntrinsicHeight() + bottom);
            drawable.draw(canvas);
        }
    }
}
