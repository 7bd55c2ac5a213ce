/*
 * Holds a summary row for ReceptionScheduleAdapter. It keeps that adapter as owner and a binding
 * built from the item view by EmptyStateBinding.bindChangeText.
 */
package app.selnerex;

import android.view.View;

import ui.binding.EmptyStateBinding;

public final class ProductSummaryViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final EmptyStateBinding binding;
    public final ReceptionScheduleAdapter owner;

    public ProductSummaryViewHolder(ReceptionScheduleAdapter adapter, View viewItem) {
        super(viewItem);
        this.owner = adapter;
        this.binding = EmptyStateBinding.bindChangeText(viewItem);
    }
}
