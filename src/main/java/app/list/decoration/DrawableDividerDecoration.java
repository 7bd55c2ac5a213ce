/*
 * Spaces RecyclerView items and draws a divider drawable between them: getItemOffsets reserves
 * room by adapter position, and onDraw paints the line into that room below each visible child
 * except the last. Both methods use the same spacing and the drawable's intrinsic height, so
 * changing one without the other misplaces the line relative to the reserved gap.
 */
package app.list.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;

public final class DrawableDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel gap kept on each side of the divider line.
     */
    public final int spacing;
    public final Drawable divider;

    public DrawableDividerDecoration(Context context, int drawableRes, int spacing) {
        this.spacing = spacing;
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // Throws NullPointerException here if the resource yields no drawable, so later draws
        // never meet null.
        drawable.getClass();
        this.divider = drawable;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State npsWrapper) {
        rect.getClass();
        view.getClass();
        npsWrapper.getClass();
        int itemCount = npsWrapper.getItemCount();
        // A single-item list gets no spacing at all.
        if (itemCount == 1) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        // A holder without an adapter position keeps -1 and so takes the middle-item branch below.
        int position = -1;
        if (viewHolder != null) {
            // NO_POSITION (-1) when the holder has no owner
            position = viewHolder.getAbsoluteAdapterPosition();
        }
        int lastPosition = itemCount - 1;
        Drawable drawable = this.divider;
        int spacing = this.spacing;
        if (position == 0) {
            // With spacing 8 and a 2px divider, the first item gets 10 below, middle items 8 above
            // and 10 below, the last 8 above; between two items that is 10 + 8 = 18, with the line
            // lying 8 to 10 under the upper item.
            rect.set(0, 0, 0, spacing + drawable.getIntrinsicHeight());
        } else if (position == lastPosition) {
            rect.set(0, spacing, 0, 0);
        } else {
            rect.set(0, spacing, 0, spacing + drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State npsWrapper) {
        canvas.getClass();
        npsWrapper.getClass();
        int childCount = recyclerView.getChildCount();
        // Counts visible children, not adapter items, so a single visible child draws nothing even
        // when the list is longer.
        if (childCount == 1) {
            return;
        }
        int paddingLeft = recyclerView.getPaddingLeft();
        int paddingRight = recyclerView.getWidth() - recyclerView.getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            childAt.getClass();
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            layoutParams.getClass();
            RecyclerView.LayoutParams productListContinuation = (RecyclerView.LayoutParams) layoutParams;
            // The last visible child draws no line, matching the missing bottom offset of the last
            // adapter item when it is on screen.
            if (i != childCount - 1) {
                int spacing = this.spacing;
                Drawable drawable = this.divider;
                if (i == 0) {
                    int bottom = childAt.getBottom();
                    int bottomMargin = productListContinuation.bottomMargin + bottom + spacing;
                    drawable.setBounds(paddingLeft, bottomMargin, paddingRight, drawable.getIntrinsicHeight() + bottomMargin);
                    drawable.draw(canvas);
                } else {
                    int bottom2 = childAt.getBottom();
                    int bottomMargin2 = productListContinuation.bottomMargin + bottom2 + spacing;
                    drawable.setBounds(paddingLeft, bottomMargin2, paddingRight, drawable.getIntrinsicHeight() + bottomMargin2);
                    drawable.draw(canvas);
                }
            }
        }
    }
}
