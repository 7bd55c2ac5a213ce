/*
 * Holds one filter-chip row: its views, bound by MultiLayoutBinding.bindCard, and the owning
 * adapter, which click actions use to reach the current list and callbacks.
 */
package app.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.MultiLayoutBinding;

public final class FilterChainViewHolder extends RecyclerView.ViewHolder {
    public final FilterAdapter adapter;
    public final MultiLayoutBinding binding;

    public FilterChainViewHolder(FilterAdapter filterAdapter, View view) {
        super(view);
        this.adapter = filterAdapter;
        this.binding = MultiLayoutBinding.bindCard(view);
    }
}
