package app.dispatch3;

import androidx.cardview.widget.CardView;

import recycler.BaseViewHolder;
import ui.binding.ItemOrderBinding;

/**
 * Holder whose item view is the CardView root of an ItemOrderBinding.
 */
public final class CardViewHolder extends BaseViewHolder {

    public final ItemOrderBinding binding;

    public CardViewHolder(ItemOrderBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
