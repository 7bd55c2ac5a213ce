/*
 * Row holder for a product card in a MultiTypeAdapter list. The constructor looks up eight
 * children in a fixed order and wraps six of them, with the root ConstraintLayout, in a
 * ProductCardBinding: the duration text, option icon, rule text, form-and-dosage text, product
 * image and product name. The first missing child stops construction with a message naming its
 * resource.
 */
package app.selnerex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import talnetra.MultiTypeAdapter;
import feedback.ui.ComponentAdapter;
import ru.zenvenix.R;
import ui.binding.ProductCardBinding;

public final class ProductViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final MultiTypeAdapter parent;
    public final ProductCardBinding binding;

    public ProductViewHolder(MultiTypeAdapter parent, View view) {
        super(view);
        this.parent = parent;

        // i is reassigned before each lookup, so after a failed check it still holds the id of the
        // absent view. For example, a missing periodicity_icon leaves i at R.id.periodicity_icon.
        int i = R.id.duration_tv;
        TextView durationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (durationText != null) {
            i = R.id.ic_option;
            ImageView optionIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (optionIcon != null) {
                i = R.id.medication_intake_time_icon;
                // The intake-time icon only has to exist; its reference is not kept in the
                // binding.
                if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.medication_rule_of_tacking_tv;
                    TextView ruleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (ruleText != null) {
                        i = R.id.periodicity_icon;
                        // Like the intake-time icon, the periodicity icon is checked for presence
                        // and then dropped.
                        if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.product_form_and_dosage_and_dosageForm;
                            TextView formAndDosageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (formAndDosageText != null) {
                                i = R.id.product_image;
                                ImageView productImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (productImage != null) {
                                    i = R.id.product_name;
                                    TextView productName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (productName != null) {
                                        this.binding = new ProductCardBinding((ConstraintLayout) view, durationText, optionIcon, ruleText, formAndDosageText, productImage, productName);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the throw after it means the constructor never
        // completes on this path.
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        throw null;
    }
}
