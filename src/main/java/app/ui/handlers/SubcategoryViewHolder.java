/*
 * Item holder for a subcategory row: finds the tv_subcategory text view inside the item view and
 * wraps it, with the root view cast to ConstraintLayout, in a ProductCardHorizontalBinding.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cards.CardsAdapter;

import errors.Failures;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import ru.zenvenix.R;

import ui.binding.ProductCardHorizontalBinding;

public final class SubcategoryViewHolder extends RecyclerView.ViewHolder {

    public final ProductCardHorizontalBinding binding;
    public final CardsAdapter listener;

    public SubcategoryViewHolder(CardsAdapter listener, View view) {
        super(view);
        this.listener = listener;

        int id = R.id.tv_subcategory;
        TextView subcategory = (TextView) ViewFinder.findChildViewById(view, id);
        // A missing view makes construction fail with a message naming the resource; the throw
        // null stops the constructor from going on even if Failures.raise returns.
        if (subcategory == null) {
            Failures.raise(("Missing required view with ID: ").concat(view.getResources().getResourceName(id)));
            throw null;
        }
        binding = new ProductCardHorizontalBinding(
                12,
                (ConstraintLayout) view,
                subcategory
        );
    }
}
