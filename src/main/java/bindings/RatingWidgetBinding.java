package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the rating slider (the widget part of feedback_form_rating_layout): the row the
 * numbered labels go into and the seek bar over it. {@link #kind} is the layout it was made for.
 */
public final class RatingWidgetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout positionsLayout;
    public final SeekBar seekBar;
    public final int kind;

    public RatingWidgetBinding(ConstraintLayout root, LinearLayout positionsLayout, SeekBar seekBar, int kind) {
        this.root = root;
        this.positionsLayout = positionsLayout;
        this.seekBar = seekBar;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
