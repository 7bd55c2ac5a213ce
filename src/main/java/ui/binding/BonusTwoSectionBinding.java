package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of item_bonus_program_two_section_info (a privilege row of the bonus programme: two
 * sections side by side, each an icon, a title and a subtitle), built by ViewTypeAdapter mode 3.
 */
public final class BonusTwoSectionBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayoutCompat root;
    public final ConstraintLayout leftContainer;
    public final AppCompatImageView leftIcon;
    public final AppCompatTextView leftSubtitle;
    public final AppCompatTextView leftTitle;
    public final ConstraintLayout rightContainer;
    public final AppCompatImageView rightIcon;
    public final AppCompatTextView rightSubtitle;
    public final AppCompatTextView rightTitle;

    public BonusTwoSectionBinding(LinearLayoutCompat root, ConstraintLayout leftContainer, AppCompatImageView leftIcon,
            AppCompatTextView leftSubtitle, AppCompatTextView leftTitle, ConstraintLayout rightContainer,
            AppCompatImageView rightIcon, AppCompatTextView rightSubtitle, AppCompatTextView rightTitle) {
        this.root = root;
        this.leftContainer = leftContainer;
        this.leftIcon = leftIcon;
        this.leftSubtitle = leftSubtitle;
        this.leftTitle = leftTitle;
        this.rightContainer = rightContainer;
        this.rightIcon = rightIcon;
        this.rightSubtitle = rightSubtitle;
        this.rightTitle = rightTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
