/*
 * Binds a product row that must contain a FenneLioLabelView with id label and a tv_details text
 * view. Only the root, cast to ConstraintLayout, and the details text go into a
 * ProductCardHorizontalBinding, whose first argument is 14.
 */
package app.catalog.model;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cards.CardsAdapter;

import errors.ErrorUtils;

import androidx.recyclerview.widget.RecyclerView;

import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.label.FenneLioLabelView;

import ui.binding.ProductCardHorizontalBinding;

import views.ViewFinder;

public final class ProductLabelViewHolder extends RecyclerView.ViewHolder {

    public final CardsAdapter host;
    public final ProductCardHorizontalBinding binding;

    public ProductLabelViewHolder(CardsAdapter adapter, View view) {
        super(view);
        host = adapter;
        int id1 = R.id.label;

        // The label is checked for presence only. If it is absent, construction still aborts with
        // an error naming R.id.label, because id1 starts at that ID.
        FenneLioLabelView importantLabel = (FenneLioLabelView) ViewFinder.findView(view, id1);
        if(importantLabel != null) {
            id1 = R.id.tv_details;
            AppCompatTextView productTextView = (AppCompatTextView) ViewFinder.findView(view, id1);

            if (productTextView != null) {
                binding = new ProductCardHorizontalBinding(14, (ConstraintLayout) view, productTextView);
                return;
            }
        }

        ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id1)));
        throw null;
    }
}
