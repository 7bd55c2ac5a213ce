package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feedback.ui.ComponentAdapter;
import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;

/**
 * A sheet of a text and two buttons (layout bottom_sheet_split_order): the lookups of ViewBindingFactory kind 4.
 * description must be there but is not kept.
 */
public final class DialogButtonsBinding implements ViewBinding {

    public final LinearLayoutCompat root;
    public final ButtonView negativeButton;
    public final ButtonView positiveButton;

    public DialogButtonsBinding(LinearLayoutCompat root, ButtonView negativeButton, ButtonView positiveButton) {
        this.root = root;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    public static DialogButtonsBinding bind(View view) {
        int id = R.id.description;
        if (ViewBindings.<AppCompatTextView>findChildViewById(view, id) != null) {
            id = R.id.negative_button;
            ButtonView negativeButton = ViewBindings.findChildViewById(view, id);
            if (negativeButton != null) {
                id = R.id.positive_button;
                ButtonView positiveButton = ViewBindings.findChildViewById(view, id);
                if (positiveButton != null) {
                    return new DialogButtonsBinding((LinearLayoutCompat) view, negativeButton, positiveButton);
                }
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
