/*
 * Holds a row with nothing to bind, such as ItemAdapter's search header.
 */
package app.selnerex;

import android.view.View;

public final class EmptyViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public EmptyViewHolder(View viewItem) {
        super(viewItem);
    }
}
