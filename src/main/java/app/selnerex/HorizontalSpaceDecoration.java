/*
 * Gives every RecyclerView item left and right insets of spacing pixels, so neighbouring items end
 * up twice that apart; a spacing of 8 gives 16-pixel gaps.
 */
package app.selnerex;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public HorizontalSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.right = rect.left = this.spacing;
    }
}
