/*
 * Holds two RecyclerViews and a mode number. The first list serves as the root for every mode, and
 * the second is only stored for callers to read.
 */
package ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPairBinding implements androidx.viewbinding.ViewBinding {
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final int mode;

    public RecyclerPairBinding(RecyclerView recyclerView,
                               RecyclerView recyclerViewAttributes,
                               int mode) {
        this.mode = mode;
        this.firstList = recyclerView;
        this.secondList = recyclerViewAttributes;
    }

    @Override
    public final View getRoot() {
        switch (mode) {
            case 2:
                return firstList;
            case 1:
                return firstList;
            default:
                return firstList;
        }
    }
}
