/*
 * RecyclerView holder that keeps an ItemOrderBinding and uses its CardView root as the item view.
 */
package app.dispatch3;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;
import ui.binding.ItemOrderBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final ItemOrderBinding binding;

    public CardViewHolder(ItemOrderBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
