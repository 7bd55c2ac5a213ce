package feedback.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout feedback_form_email_layout: the root, the e-mail's edit text and the
 * error text.
 */
public final class EmailLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatEditText editText;
    public final AppCompatTextView errorTextView;

    public EmailLayoutBinding(LinearLayout root, AppCompatEditText editText, AppCompatTextView errorTextView) {
        this.root = root;
        this.editText = editText;
        this.errorTextView = errorTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
