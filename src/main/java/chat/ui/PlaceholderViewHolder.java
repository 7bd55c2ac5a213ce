/*
 * Adds nothing to BaseViewHolder and only passes the view to its constructor.
 */
package chat.ui;

import android.view.View;

public final class PlaceholderViewHolder extends adapter.BaseViewHolder {
    public PlaceholderViewHolder(final View view) {
        super(view);
    }
}
