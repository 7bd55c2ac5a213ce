package feedback.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of feedback_form_check_layout that a multiple-choice field uses: the error text under
 * the options and the group the option rows are added to.
 */
public final class CheckLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatTextView errorTextView;
    public final LinearLayout container;

    public CheckLayoutBinding(LinearLayout root, AppCompatTextView errorTextView, LinearLayout container) {
        this.root = root;
        this.errorTextView = errorTextView;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
