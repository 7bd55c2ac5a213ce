package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of AuthActivity's layout (type 0: the ConstraintLayout root, with the binding of its
 * included loading layout as loadingIndicator) and of that loading layout (type 17: the FrameLayout
 * as both root and loadingIndicator).
 */
public final class ActivityAuthBinding implements ViewBinding {
    public final int layoutType;
    public final View root;
    public final Object loadingIndicator;

    public ActivityAuthBinding(int layoutType, View root, Object loadingIndicator) {
        this.layoutType = layoutType;
        this.root = root;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public View getRoot() {
        // The cast fails with ClassCastException when the root does not match the type given.
        if (layoutType == 17) {
            return (FrameLayout) root;
        }
        return (ConstraintLayout) root;
    }
}
