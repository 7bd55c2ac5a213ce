/*
 * Abstract binding for a rating form: the constructor keeps the close button, comment input,
 * rating bar and submit button it is given in final fields, and mViewModel holds the
 * RatingViewModel to bind. No view is read or changed here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fensanix.sdk.ui.views.JivoRatingBar;

import rating.RatingViewModel;

public abstract class RatingFormBinding extends ViewDataBinding {
    public static final int NONE;

    /**
     * Public and mutable; null until a caller assigns it.
     */
    public RatingViewModel mViewModel;

    public final AppCompatImageButton closeButton;

    public final TextInputEditText commentInput;

    public final JivoRatingBar ratingBar;

    public final MaterialButton submitButton;

    static {
        NONE = 0;
    }

    public RatingFormBinding(View view, AppCompatImageButton closeButton, TextInputEditText commentInput,
                             JivoRatingBar ratingBar, MaterialButton submitButton) {
        super(1, view, null);
        this.closeButton = closeButton;
        this.commentInput = commentInput;
        this.ratingBar = ratingBar;
        this.submitButton = submitButton;
    }
}
