/*
 * Generic ViewBinding holding a root ViewGroup, two child views and a layoutType code. getRoot
 * casts the root to the view class that the code expects: a header view, a control view, a
 * FrameLayout, or a ConstraintLayout for any other code. Callers must therefore pair each root
 * with its matching code, or getRoot throws ClassCastException.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ru.zenvenix.ui.utils.design_components.header.HeaderView;
import ru.zenvenix.ui.utils.design_components.header.LargeHeaderView;
import ru.zenvenix.ui.utils.design_components.icon_notification_variants.IconNotificationVariantView;
import ru.zenvenix.ui.utils.design_components.rows.LargeRowChevronStyleView;
import ru.zenvenix.ui.utils.design_components.telvoria_control.TelvoriaControlView;

public final class HeaderBinding implements ViewBinding {
    // Selects which layout this binding wraps and so the type of its root view.
    public final int layoutType;
    public final View first;
    public final ViewGroup root;
    public final View second;
    @Override
    public final View getRoot() {
        // Code 2 returns the root uncast. Any value outside 0–6, such as 7 or -1, falls to the
        // ConstraintLayout cast.
        switch (this.layoutType) {
            case 0:
                return (HeaderView) this.root;
            case 1:
                return (LargeHeaderView) this.root;
            case 2:
                return this.root;
            case 3:
                return (IconNotificationVariantView) this.root;
            case 4:
                return (LargeRowChevronStyleView) this.root;
            case 5:
                return (TelvoriaControlView) this.root;
            case 6:
                return (FrameLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
    /**
     * Values are stored as given. layoutType is not range-checked, and first and second may be any
     * views.
     */
    public HeaderBinding(ViewGroup root, View first, View second, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.first = first;
        this.second = second;
    }
}
