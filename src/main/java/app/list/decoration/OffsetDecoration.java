/*
 * Adds a fixed pixel gap before each RecyclerView item, either on top or on the left, optionally
 * leaving the item at adapter position 0 without one.
 */
package app.list.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

public final class OffsetDecoration extends RecyclerView.ItemDecoration {

    public final int offset;
    /**
     * When true, the item at adapter position 0 gets no offset.
     */
    public final boolean skipFirst;
    public final boolean vertical;

    public OffsetDecoration(int offset, boolean vertical, boolean skipFirst) {
        this.offset = offset;
        this.vertical = vertical;
        this.skipFirst = skipFirst;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State npsWrapper) {
        outRect.getClass();
        view.getClass();
        npsWrapper.getClass();
        if (this.skipFirst) {
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
            int position = -1;
            if (viewHolder != null) {
                // NO_POSITION (-1) when the holder has no owner
                position = viewHolder.getAbsoluteAdapterPosition();
            }
            // Only position 0 is exempt; an item with no position (-1) still receives the gap.
            if (position == 0) {
                return;
            }
        }
        // Only one side is written, top for vertical and left otherwise; the other sides are left
        // as passed in.
        if (this.vertical) {
            outRect.top = this.offset;
            return;
        }
        outRect.left = this.offset;
    }
}
