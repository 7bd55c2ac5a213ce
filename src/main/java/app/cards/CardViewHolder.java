/*
 * RecyclerView holder for a payment-card row. It looks up an end icon, a card image and a text
 * view inside the row and packs them, with the ConstraintLayout root, into an EmptyStateBinding,
 * keeping the CardsAdapter reference as callbacks.
 */
package app.cards;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import ru.zenvenix.R;

import feedback.ui.ComponentAdapter;

import ui.binding.EmptyStateBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final CardsAdapter callbacks;
    public final EmptyStateBinding binding;

    public CardViewHolder(CardsAdapter cardsAdapter, View view) {
        super(view);
        this.callbacks = cardsAdapter;
        // i2 always holds the ID of the view being looked up, so on failure the message names the
        // first missing view.
        int i2 = R.id.ic_end;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(view, i2);
        if (appCompatImageView != null) {
            // The row root itself must be a ConstraintLayout; the cast throws ClassCastException
            // otherwise.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i2 = R.id.payment_card_iv;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findView(view, i2);
            if (appCompatImageView2 != null) {
                i2 = R.id.tv_card;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findView(view, i2);
                if (appCompatTextView != null) {
                    this.binding = new EmptyStateBinding((ViewGroup) constraintLayout, (View) appCompatImageView, (View) appCompatImageView2, appCompatTextView, 17);
                    return;
                }
            }
        }
        ComponentAdapter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        // throw null ends the constructor without assigning binding; if fail ever returns, this
        // raises a NullPointerException.
        throw null;
    }
}
