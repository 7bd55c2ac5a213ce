/*
 * Holds two AppCompatTextViews passed in by the caller and uses the title view itself as the
 * binding root.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class DualTextBinding implements ViewBinding {

    // Layout this binding was created for.
    public final int variant;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    public DualTextBinding(AppCompatTextView title, AppCompatTextView subtitle, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final View getRoot() {
        // Every variant returns title, so subtitle is never the root and the variant value does
        // not affect the result.
        switch (this.variant) {
            case 0:
                return this.title;
            default:
                return this.title;
        }
    }
}
