/*
 * Wraps a LinearLayout root tagged with a kind number. getRoot() returns the same root for every
 * kind, so kind never changes its result.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import ru.zenvenix.ui.utils.design_components.button.ButtonView;

public final class ButtonRowBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final int kind;

    public ButtonRowBinding(LinearLayout root,
                            ButtonView buttonView) {
        this.kind = 0;
        this.root = root;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 3:
                return root;
            case 2:
                return root;
            case 1:
                return root;
            case 0:
                return root;
            default:
                return root;
        }
    }

    /**
     * Stores whatever kind the caller passes, with no value rejected, because getRoot() returns
     * root on any kind.
     */
    public ButtonRowBinding(LinearLayout root, int kind) {
        this.kind = kind;
        this.root = root;
    }
}
