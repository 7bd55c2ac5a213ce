/*
 * Holds a button row's views: a ConstraintLayout root, a ButtonView, a title and a subtitle, all
 * handed in by the caller. getRoot returns that root.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;

public final class ButtonRowBinding2 implements ViewBinding {

    // Layout this binding was created for.
    public final int variant;
    public final ButtonView button;
    public final ConstraintLayout root;
    public final TextView subtitle;
    public final TextView title;

    public ButtonRowBinding2(ConstraintLayout root, ButtonView button, TextView title, TextView subtitle, int variant) {
        this.variant = variant;
        this.root = root;
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final View getRoot() {
        // Both branches return root, so any int is accepted as the variant and it never changes
        // which view comes back.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
