/*
 * RecyclerView holder that keeps a typed reference to its LargeRowSingleStyleView, so binding code
 * can reach the row without casting itemView.
 */
package app.addresses.selection;

import androidx.recyclerview.widget.RecyclerView;

import ru.zenvenix.ui.utils.design_components.rows.LargeRowSingleStyleView;

public final class LargeRowViewHolder extends RecyclerView.ViewHolder {
    public final LargeRowSingleStyleView rowView;

    public LargeRowViewHolder(LargeRowSingleStyleView largeRowSingleStyleView) {
        super(largeRowSingleStyleView);
        this.rowView = largeRowSingleStyleView;
    }
}
