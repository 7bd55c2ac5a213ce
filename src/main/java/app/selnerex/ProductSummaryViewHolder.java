package app.selnerex;

import android.view.View;

import ui.binding.EmptyStateBinding;

/**
 * Keeps its ReceptionScheduleAdapter owner; the views come from bindChangeText.
 */
public final class ProductSummaryViewHolder extends h5.o1_2 {
    public final EmptyStateBinding binding;
    public final ReceptionScheduleAdapter owner;

    public ProductSummaryViewHolder(ReceptionScheduleAdapter adapter, View viewItem) {
        super(viewItem);
        this.owner = adapter;
        this.binding = EmptyStateBinding.bindChangeText(viewItem);
    }
}
