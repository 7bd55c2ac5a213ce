package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.zenvenix.ui.utils.design_components.button.ButtonView;

/**
 * The referral block of the profile screen (referral in fragment_profile), bound by hand in
 * ProfileFragment.onCreateView. variant tells which layout it was made for.
 */
public final class ReferralBinding implements ViewBinding {

    public final int variant;
    public final ConstraintLayout root;
    public final ButtonView button;
    public final TextView promocode;
    public final TextView title;

    public ReferralBinding(ConstraintLayout root, ButtonView button, TextView promocode, TextView title, int variant) {
        this.variant = variant;
        this.root = root;
        this.button = button;
        this.promocode = promocode;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
