/*
 * Supplies item offsets for a RecyclerView in one of two modes. The no-argument constructor gives
 * the chat list layout, where the top gap of each row depends on its holder type and entry
 * position. The two-argument constructor gives a two-column grid, splitting spacing between the
 * columns and putting edgeSpacing above every row after the first.
 */
package chat;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.BaseViewHolder;
import chat.entry.ChatEntry;
import chat.entry.ChatEntryBase;
import chat.entry.PendingEntry;
import chat.entry.TypingEntry;
import chat.file.FileHolder;
import position.CoroutineHelper;
import chat.system.SystemHolder;
import h5.k1_2;
import h5.o1_2;
import h5.v0_2;
import app.state4.UiUtils;

public final class SpacingDecoration extends v0_2 {
    public final int edgeSpacing;
    // 0: chat list spacing, 1: two-column grid spacing
    public final int mode;
    public final int spacing;

    public SpacingDecoration() {
        this.mode = 0;
        // Defaults are 16 dp for the large gap and 4 dp for the small one, converted to pixels and
        // truncated to int.
        this.spacing = (int) UiUtils.dpToPx(16);
        this.edgeSpacing = (int) UiUtils.dpToPx(4);
    }

    public SpacingDecoration(int spacing, int edgeSpacing) {
        this.mode = 1;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public final void c(Rect outRect, View view, RecyclerView parent, k1_2 state) {
        int position = -1;
        if (this.mode != 0) {
            o1_2 holder = RecyclerView.N(view);
            if (holder != null) {
                RecyclerView recyclerView = holder.r;
                int index = recyclerView != null ? recyclerView.K(holder) : -1;
                position = index;
            }
            // Example with spacing 20: base is 10, position 0 gets right 10 and position 1 gets
            // left 10, giving 20 between the columns and nothing on the outer edges; a position
            // left at -1 gets left 10.
            int row = position % 2;
            int base = this.spacing / 2;
            if (row == 0) {
                outRect.right = base;
            } else if ((position + 1) % 2 == 0) {
                outRect.left = base;
            } else {
                outRect.left = base;
                outRect.right = base;
            }
            // Positions 0 and 1 form the first row and get no top offset.
            if (position >= 2) {
                outRect.top = this.edgeSpacing;
                return;
            }
            return;
        }
        TypingEntry second = TypingEntry.SECOND;
        o1_2 holder = RecyclerView.N(view);
        if (holder != null) {
            RecyclerView recyclerView = holder.r;
            int index = recyclerView != null ? recyclerView.K(holder) : -1;
            position = index;
        }
        // Without a position, list mode leaves outRect untouched.
        if (-1 == position) {
            return;
        }
        o1_2 childHolder = parent.M(view);
        if (childHolder instanceof BaseViewHolder) {
            ChatEntry chatEntry = (ChatEntry) ((ChatEntryBase) ((BaseViewHolder) childHolder).model.liveEntry.e());
            CoroutineHelper entryPosition = chatEntry != null ? chatEntry.getPosition() : null;
            // A missing entry or an entry without a position is treated like TypingEntry.SECOND
            // and so gets the large gap.
            if (entryPosition == null) {
                entryPosition = second;
            }
            if (entryPosition.equals(second) || entryPosition.equals(PendingEntry.INSTANCE)) {
                outRect.top = this.spacing;
                return;
            } else {
                outRect.top = this.edgeSpacing;
                return;
            }
        }
        // System and file rows always get the large gap; any other holder type gets no offset
        // here.
        if (childHolder instanceof SystemHolder) {
            outRect.top = this.spacing;
            return;
        }
        if (childHolder instanceof FileHolder) {
            outRect.top = this.spacing;
        }
    }
}
