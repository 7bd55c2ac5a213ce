/*
 * Holds a row whose root view must itself be a RecyclerView, or the cast fails with a
 * ClassCastException. The constructor passes that view as both view arguments of a
 * RecyclerPairBinding with the argument 2.
 */
package app.catalog.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.CardsAdapter;


import ui.binding.RecyclerPairBinding;

/** Generic card in list. */
public final class ListViewHolder extends RecyclerView.ViewHolder {

    public final RecyclerPairBinding binding;
    public final CardsAdapter parent;

    public CardsAdapter host;

    public ListViewHolder(CardsAdapter adapter, View view) {
        super(view);
        parent = adapter;
        RecyclerView recyclerView = (RecyclerView) view;
        binding = new RecyclerPairBinding(recyclerView, recyclerView, 2);
    }
}
