package app.list.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;
import recycler.ListItemDecoration;
import recycler.NpsWrapper;

public final class OffsetDecoration extends ListItemDecoration {

    public final int offset;
    public final boolean skipFirst;
    public final boolean vertical;

    /**
     * Argument order differs from field order: vertical comes before skipFirst.
     */
    public OffsetDecoration(int offset, boolean vertical, boolean skipFirst) {
        this.offset = offset;
        this.vertical = vertical;
        this.skipFirst = skipFirst;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, NpsWrapper npsWrapper) {
        outRect.getClass();
        view.getClass();
        npsWrapper.getClass();
        if (this.skipFirst) {
            RecyclerView.ViewHolder viewHolder = RecyclerView.N(view);
            // Stays -1 without a holder or owner, so such a view still gets the offset even with
            // skipFirst set.
            int position = -1;
            if (viewHolder != null) {
                RecyclerView owner = viewHolder.ownerRecyclerView;
                if (owner != null) {
                    position = owner.K(viewHolder);
                }
            }
            if (position == 0) {
                return;
            }
        }
        // Only one side is set, top when vertical and left otherwise; the other sides keep the
        // values they arrived with.
        if (this.vertical) {
            outRect.top = this.offset;
            return;
        }
        outRect.left = this.offset;
    }
}
