/*
 * Base RecyclerView adapter whose ListItem rows are diffed by ItemDiffCallback. A row's view type
 * is the ordinal of its ItemViewType2, and binding hands the row to a BaseHolder.
 */
package app.items.view;

import app.items.diff.ItemDiffCallback;
import app.ui.detail.BaseHolder;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListAdapter
        extends ListAdapter<ListItem, RecyclerView.ViewHolder> {

    public ItemListAdapter() {
        super(ItemDiffCallback.INSTANCE);
    }

    @Override
    public final int getItemViewType(int position) {
        return getItem(position).getViewType().ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(
                (BaseHolder) holder,
                position
        );
    }

    public void bindItem(BaseHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
