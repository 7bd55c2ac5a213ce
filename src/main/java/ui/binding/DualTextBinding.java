package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * No container: title is the root for every variant, and subtitle cannot be its child.
 */
public final class DualTextBinding implements ViewBinding {

    // Layout this binding was created for.
    public final int variant;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    public DualTextBinding(AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, int variant) {
        this.variant = variant;
        this.title = appCompatTextView;
        this.subtitle = appCompatTextView2;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.title;
            default:
                return this.title;
        }
    }
}
