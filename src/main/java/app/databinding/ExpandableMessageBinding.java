/*
 * Abstract binding that holds the description view and root layout of an unsupported-message row,
 * plus a mutable UnsupportedMessageViewModel field; UnsupportedMessageBinding extends it and does
 * the actual binding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensanix.sdk.ui.views.ExpandableTextView;

import unsupported.UnsupportedMessageViewModel;

public abstract class ExpandableMessageBinding extends ViewDataBinding {
    public static final int NONE;

    public UnsupportedMessageViewModel mViewModel;

    public final ExpandableTextView descriptionView;

    public final ConstraintLayout rootLayout;

    static {
        NONE = 0;
    }

    /**
     * Stores both views as given; the superclass receives 1, the root view and null.
     */
    public ExpandableMessageBinding(View view, ExpandableTextView descriptionView, ConstraintLayout rootLayout) {
        super(1, view, null);
        this.descriptionView = descriptionView;
        this.rootLayout = rootLayout;
    }
}
