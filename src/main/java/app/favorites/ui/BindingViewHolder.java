/*
 * RecyclerView holder built from an EmptyStateBinding. The binding's root, which must be a
 * ConstraintLayout, becomes the item view.
 */
package app.favorites.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.EmptyStateBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final EmptyStateBinding binding;

    public BindingViewHolder(EmptyStateBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
