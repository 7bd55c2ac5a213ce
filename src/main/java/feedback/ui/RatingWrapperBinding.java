package feedback.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout feedback_form_rating_layout (written by hand: the build generates no
 * bindings): the root, the error text and the rating slider's own binding.
 */
public final class RatingWrapperBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatTextView errorTextView;
    public final bindings.RatingWidgetBinding ratingBinding;

    public RatingWrapperBinding(LinearLayout root, AppCompatTextView errorTextView, bindings.RatingWidgetBinding ratingBinding) {
        this.root = root;
        this.errorTextView = errorTextView;
        this.ratingBinding = ratingBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
