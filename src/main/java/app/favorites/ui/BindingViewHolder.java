package app.favorites.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

import ui.binding.EmptyStateBinding;

/**
 * View holder whose item view is the binding's root. The root must be a ConstraintLayout or
 * construction fails with a ClassCastException.
 */
public final class BindingViewHolder extends BaseViewHolder {
    public final EmptyStateBinding binding;

    public BindingViewHolder(EmptyStateBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
