package feedback.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import feedback.shared.sdk.utils.exradiolayout.CompoundFrameLayoutRadioGroup;

/**
 * The views of feedback_form_radio_layout that a single-choice field uses: the error text and the
 * group the option rows are added to.
 */
public final class RadioLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatTextView errorTextView;
    public final CompoundFrameLayoutRadioGroup radioGroup;

    public RadioLayoutBinding(LinearLayout root, AppCompatTextView errorTextView, CompoundFrameLayoutRadioGroup radioGroup) {
        this.root = root;
        this.errorTextView = errorTextView;
        this.radioGroup = radioGroup;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
