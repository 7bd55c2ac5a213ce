package feedback.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout feedback_form_nps_layout: the root, the error text and the NPS slider's
 * binding (ui.binding.MultiStateBinding, type 2: the eleven labels 0 to 10, their row and the seek bar).
 */
public final class NpsLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatTextView errorTextView;
    public final ui.binding.MultiStateBinding content;

    public NpsLayoutBinding(LinearLayout root, AppCompatTextView errorTextView, ui.binding.MultiStateBinding content) {
        this.root = root;
        this.errorTextView = errorTextView;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
