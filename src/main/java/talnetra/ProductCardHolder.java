/*
 * Holds a list row whose root view must be a CardView. The constructor looks up five required
 * children by ID, in order, and builds an ItemOrderBinding from them. It also keeps the
 * PriceOfferAdapter host and the view. If any lookup fails, it reports the first missing ID by
 * throwing.
 */
package talnetra;

import app.catalog.subcategory.PriceOfferAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import h5.o1_2;

import androidx.viewbinding.ViewBindings;

import ru.zenvenix.R;

import ui.binding.ItemOrderBinding;

import feedback.ui.ComponentAdapter;

public final class ProductCardHolder extends o1_2 {
    public final ItemOrderBinding binding;
    public final PriceOfferAdapter host;
    public final View itemView;

    public ProductCardHolder(PriceOfferAdapter host, View itemView) {
        super(itemView);
        this.host = host;
        this.itemView = itemView;
        // The cast throws ClassCastException if the inflated root is any other kind of view.
        CardView card = (CardView)itemView;
        // missingId is set before each lookup, so when the chain stops it holds the first ID not
        // found. For example, with lay_root and tv_actual_price present but tv_discount absent,
        // the message names tv_discount.
        int missingId = R.id.lay_root;
        ConstraintLayout layRoot = (ConstraintLayout)ViewBindings.findChildViewById(itemView, missingId);
        if(layRoot != null) {
            missingId = R.id.tv_actual_price;
            TextView actualPrice = (TextView)ViewBindings.findChildViewById(itemView, missingId);
            if(actualPrice != null) {
                missingId = R.id.tv_discount;
                AppCompatTextView discount = (AppCompatTextView)ViewBindings.findChildViewById(itemView, missingId);
                if(discount != null) {
                    missingId = R.id.tv_pharmacy_count;
                    TextView pharmacyCount = (TextView)ViewBindings.findChildViewById(itemView, missingId);
                    if(pharmacyCount != null) {
                        missingId = R.id.tv_validity;
                        TextView validity = (TextView)ViewBindings.findChildViewById(itemView, missingId);
                        if(validity != null) {
                            // This is the only path that sets binding and finishes the constructor
                            // normally.
                            this.binding = new ItemOrderBinding(card, layRoot, actualPrice, discount, pharmacyCount, validity, 7);
                            return;
                        }
                    }
                }
            }
        }

        StringBuilder message = new StringBuilder();
        message.append("Missing required view with ID: ");
        message.append(itemView.getResources().getResourceName(missingId));
        ComponentAdapter.throwNullPointer(message.toString());
        // Throws NullPointerException in case throwNullPointer returns, so the constructor never
        // completes with binding unset.
        throw null;
    }

}
