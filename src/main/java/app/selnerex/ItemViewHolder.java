/*
 * Holds a card row's binding, made by ItemCardBinding.bind from the item view, together with the
 * MultiTypeAdapter passed in as listener.
 */
package app.selnerex;

import android.view.View;

import talnetra.MultiTypeAdapter;
import ui.binding.ItemCardBinding;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MultiTypeAdapter listener;
    public final ItemCardBinding binding;

    public ItemViewHolder(MultiTypeAdapter listener, View viewItem) {
        super(viewItem);
        this.listener = listener;
        this.binding = ItemCardBinding.bind(viewItem);
    }
}
