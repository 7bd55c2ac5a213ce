/*
 * Holder that keeps a horizontal product card binding whose root must be a CardView; it has no
 * bind logic of its own.
 */
package app.dispatch3;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ProductCardHorizontalBinding;

public final class CardViewHolder2 extends RecyclerView.ViewHolder {

    public final ProductCardHorizontalBinding binding;

    public CardViewHolder2(ProductCardHorizontalBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
