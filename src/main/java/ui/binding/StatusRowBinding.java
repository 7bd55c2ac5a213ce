/*
 * A binding for a row of two text views under a ConstraintLayout; getRoot returns the
 * ConstraintLayout whatever type is.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class StatusRowBinding implements ViewBinding {

    public final int type;
    public final ConstraintLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * The second and third arguments become firstText and secondText in that order; type is stored
     * unchecked.
     */
    public StatusRowBinding(ConstraintLayout constraintLayout, TextView lytDivider,
            TextView toolbarContainer, int type) {
        this.type = type;
        this.rootLayout = constraintLayout;
        this.firstText = lytDivider;
        this.secondText = toolbarContainer;
    }

    @Override
    public final View getRoot() {
        // Both the case 0 branch and the fallthrough return rootLayout, so type has no effect on
        // the result.
        switch (this.type) {
            case 0:
                return this.rootLayout;
        }
        return this.rootLayout;
    }
}
