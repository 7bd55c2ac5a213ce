/*
 * Looks up and keeps the child views of a medicine intake card, storing them in a CardItemBinding
 * along with the adapter that created the holder. The binding holds two buttons, a product image,
 * a product name and three text lines. The check goes child by child and stops at the first absent
 * view, reporting that view's resource name. The root must be a ConstraintLayout, because the
 * binding is built from it after a cast.
 */
package app.selnerex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import talnetra.MultiTypeAdapter;
import ui.binding.CardItemBinding;
import feedback.ui.ComponentAdapter;
import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;

public final class MedicineIntakeViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MultiTypeAdapter listener;
    public final CardItemBinding binding;

    public MedicineIntakeViewHolder(MultiTypeAdapter adapter, View viewItem) {
        super(viewItem);
        this.listener = adapter;
        // i is reassigned before every lookup, so on failure it still holds the ID of the missing
        // child and the error message names it. For example, if every view exists except
        // suspended_button, the message names suspended_button.
        int i = R.id.accepted_button;
        ButtonView acceptedButton = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(viewItem, i);
        if (acceptedButton != null) {
            i = R.id.duration_tv;
            TextView durationTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewItem, i);
            if (durationTv != null) {
                i = R.id.medication_intake_time_icon;
                // The intake-time icon only has to exist; like the periodicity icon below, it is
                // not kept in the binding.
                if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewItem, i) != null) {
                    i = R.id.medication_rule_of_tacking_tv;
                    TextView medicationRuleOfTackingTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewItem, i);
                    if (medicationRuleOfTackingTv != null) {
                        i = R.id.periodicity_icon;
                        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewItem, i) != null) {
                            i = R.id.product_form_and_dosage_and_dosageForm;
                            TextView productFormAndDosageAndDosageForm = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewItem, i);
                            if (productFormAndDosageAndDosageForm != null) {
                                i = R.id.product_image;
                                ImageView productImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewItem, i);
                                if (productImage != null) {
                                    i = R.id.product_name;
                                    TextView productName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewItem, i);
                                    if (productName != null) {
                                        i = R.id.suspended_button;
                                        ButtonView suspendedButton = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(viewItem, i);
                                        if (suspendedButton != null) {
                                            // The argument order fixes which view each binding
                                            // field refers to. Three of the arguments are plain
                                            // TextViews, so swapping two of them would still
                                            // compile and would put text into the wrong view.
                                            this.binding = new CardItemBinding((ConstraintLayout) viewItem, acceptedButton, durationTv, medicationRuleOfTackingTv, productFormAndDosageAndDosageForm, productImage, productName, suspendedButton);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(viewItem.getResources().getResourceName(i)));
        // If the helper returns normally, throw null raises a NullPointerException, so
        // construction never ends with binding unset.
        throw null;
    }
}
