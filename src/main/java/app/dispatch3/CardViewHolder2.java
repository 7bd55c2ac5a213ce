package app.dispatch3;

import androidx.cardview.widget.CardView;

import app.recycler.RecyclerViewHolder;

import ui.binding.ProductCardHorizontalBinding;

/**
 * Only keeps the binding; the layout root must be a CardView, or the constructor cast fails.
 */
public final class CardViewHolder2 extends RecyclerViewHolder {

    public final ProductCardHorizontalBinding binding;

    public CardViewHolder2(ProductCardHorizontalBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
