/*
 * Holds a title and a subtitle TextView given by the caller. The title itself serves as root, so
 * no container view is involved.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {

    // Layout this binding was created for.
    public final int variant;
    public final TextView subtitle;
    public final TextView title;

    public TextPairBinding(TextView title, TextView subtitle, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final View getRoot() {
        // Every variant returns title.
        switch (this.variant) {
            case 0:
                return this.title;
            default:
                return this.title;
        }
    }
}
