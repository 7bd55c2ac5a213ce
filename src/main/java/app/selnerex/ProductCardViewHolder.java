/*
 * Holds a product card row for ItemAdapter. The binding's root becomes the item view, and the
 * adapter reference lets the bound click handler reach its callback.
 */
package app.selnerex;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.EmptyStateBinding;

public final class ProductCardViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final EmptyStateBinding binding;

    public ProductCardViewHolder(ItemAdapter adapter, EmptyStateBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
