package app.selnerex;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalSpaceDecoration extends h5.v0_2 {
    public final int spacing;

    public HorizontalSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void c(Rect rect, View view, RecyclerView parent, h5.k1_2 state) {
        // Sets left and right to the same spacing and leaves top and bottom of rect as they were.
        rect.right = rect.left = this.spacing;
    }
}
