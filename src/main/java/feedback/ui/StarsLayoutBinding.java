package feedback.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout feedback_form_stars_layout: the five star icons (star1 the first, from the
 * angry to the in-love button) and the error text.
 */
public final class StarsLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView star1;
    public final AppCompatImageView star3;
    public final AppCompatTextView errorTextView;
    public final AppCompatImageView star4;
    public final AppCompatImageView star5;
    public final AppCompatImageView star2;

    public StarsLayoutBinding(LinearLayout root, AppCompatImageView angryIcon, AppCompatImageView confusedIcon, AppCompatTextView errorTextView, AppCompatImageView happyIcon, AppCompatImageView inLoveIcon, AppCompatImageView madIcon) {
        this.root = root;
        this.star1 = angryIcon;
        this.star3 = confusedIcon;
        this.errorTextView = errorTextView;
        this.star4 = happyIcon;
        this.star5 = inLoveIcon;
        this.star2 = madIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
