package app.items.view;

import app.items.diff.ItemDiffCallback;
import app.ui.detail.BaseHolder;
import h5.h0_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Every element is expected to be a ListItem; items are compared with ItemDiffCallback.
 */
public abstract class ItemListAdapter
        extends h0_2 {

    public ItemListAdapter() {
        super(ItemDiffCallback.INSTANCE);
    }

    @Override
    public final int c(int position) {
        // This returns the enum ordinal, so reordering the ItemViewType2 constants changes these
        // numbers.
        return ((ListItem) d.f.get(position)).getViewType().ordinal();
    }

    @Override
    public void e(RecyclerView.ViewHolder holder, int position) {
        // Holders must be BaseHolder instances; any other type throws ClassCastException.
        bindItem(
                (BaseHolder) holder,
                position
        );
    }

    public void bindItem(BaseHolder holder, int position) {
        holder.bind((ListItem) d.f.get(position));
    }
}
