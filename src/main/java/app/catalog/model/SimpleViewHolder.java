package app.catalog.model;

import android.view.View;

import h5.o1_2;

/**
 * This holder has no binding of its own and only passes the item view up.
 */
public final class SimpleViewHolder extends o1_2 {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
