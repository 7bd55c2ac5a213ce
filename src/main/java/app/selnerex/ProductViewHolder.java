package app.selnerex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import talnetra.MultiTypeAdapter;
import feedback.ui.ComponentAdapter;
import ru.zenvenix.R;
import ui.binding.ProductCardBinding;

/**
 * Product card holder. All eight views are checked in order, and the first missing one aborts
 * construction.
 */
public final class ProductViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final MultiTypeAdapter parent;
    public final ProductCardBinding binding;

    public ProductViewHolder(MultiTypeAdapter parent, View view) {
        super(view);
        this.parent = parent;

        // i tracks the id under lookup, so the error message names the exact missing view.
        int i = R.id.duration_tv;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.ic_option;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                // This icon and periodicity_icon are only checked for presence. Neither is kept in
                // the binding.
                i = R.id.medication_intake_time_icon;
                if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.medication_rule_of_tacking_tv;
                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.periodicity_icon;
                        if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.product_form_and_dosage_and_dosageForm;
                            TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.product_image;
                                ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (imageView2 != null) {
                                    i = R.id.product_name;
                                    TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        // The root must be a ConstraintLayout. Any other root type
                                        // makes this cast throw ClassCastException.
                                        this.binding = new ProductCardBinding((ConstraintLayout) view, textView, imageView, textView2, textView3, imageView2, textView4);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        throw null;
    }
}
