package feedback.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import feedback.shared.sdk.utils.exradiolayout.CompoundFrameLayoutRadioGroup;

/**
 * View binding of layout feedback_form_smiles_layout (written by hand: the build generates no
 * bindings). Keeps only what FormFieldItem stores: the root, the error text and the button group.
 */
public final class CheckedStateProvider implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatTextView errorTextView;
    public final CompoundFrameLayoutRadioGroup radioGroup;

    public CheckedStateProvider(LinearLayout root, AppCompatTextView errorTextView, CompoundFrameLayoutRadioGroup radioGroup) {
        this.root = root;
        this.errorTextView = errorTextView;
        this.radioGroup = radioGroup;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
