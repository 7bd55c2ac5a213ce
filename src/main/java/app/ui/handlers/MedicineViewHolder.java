/*
 * Item holder that keeps the adapter it was created for and binds its view with
 * FeedbackCheckButtonBinding once, in the constructor, so the binding lives as long as the holder.
 */
package app.ui.handlers;

import android.view.View;

import app.cards.CardsAdapter;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.FeedbackCheckButtonBinding;

public final class MedicineViewHolder extends RecyclerView.ViewHolder {

    public final FeedbackCheckButtonBinding binding;
    public final CardsAdapter listener;

    public MedicineViewHolder(CardsAdapter listener, View view) {
        super(view);
        this.listener = listener;
        binding = FeedbackCheckButtonBinding.bind(view);
    }
}
