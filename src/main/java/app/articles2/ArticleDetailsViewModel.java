/*
 * RecyclerView view holder whose item view is the binding's card root; it keeps the
 * CardTextBinding for child-view access and the ItemAdapter it was given.
 */
package app.articles2;

import app.selnerex.ItemAdapter;

import ui.binding.CardTextBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ArticleDetailsViewModel extends RecyclerView.ViewHolder {
    public final ItemAdapter presenter;
    public final CardTextBinding args;

    public ArticleDetailsViewModel(ItemAdapter itemAdapter, CardTextBinding cardTextBinding) {
        super(cardTextBinding.card);
        this.presenter = itemAdapter;
        this.args = cardTextBinding;
    }
}
