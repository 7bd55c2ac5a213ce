/*
 * Row holder keeping the adapter and the binding from onCreateViewHolder, both read at bind time;
 * the binding's root, cast to ConstraintLayout, becomes the item view.
 */
package app.promotions;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.MultiLayoutBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class PromotionViewHolder extends RecyclerView.ViewHolder {
    public final PromotionsAdapter adapter;
    public final MultiLayoutBinding binding;

    public PromotionViewHolder(final PromotionsAdapter adapter,
                               final MultiLayoutBinding multiLayoutBinding) {
        super((ConstraintLayout) multiLayoutBinding.root);
        this.adapter = adapter;
        this.binding = multiLayoutBinding;
    }
}
