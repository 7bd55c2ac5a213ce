package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.zenvenix.ui.utils.design_components.icon_notification_variants.IconNotificationVariantView;

/**
 * The profile screen's toolbar (toolbar_profile in fragment_profile), bound by hand in
 * ProfileFragment.onCreateView. variant tells which layout it was made for.
 */
public final class ToolbarProfileBinding implements ViewBinding {

    public final int variant;
    public final ConstraintLayout root;
    public final IconNotificationVariantView inNotificationView;
    public final ImageView ivArrowRight;
    public final TextView tvToolbarText;

    public ToolbarProfileBinding(ConstraintLayout root, IconNotificationVariantView inNotificationView,
            ImageView ivArrowRight, TextView tvToolbarText, int variant) {
        this.variant = variant;
        this.root = root;
        this.inNotificationView = inNotificationView;
        this.ivArrowRight = ivArrowRight;
        this.tvToolbarText = tvToolbarText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
