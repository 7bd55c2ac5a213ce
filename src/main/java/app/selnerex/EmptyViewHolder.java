package app.selnerex;

import android.view.View;

/**
 * Holder with no binding, used for the kind-0 search header row.
 */
public final class EmptyViewHolder extends h5.o1_2 {
    public EmptyViewHolder(View viewItem) {
        super(viewItem);
    }
}
