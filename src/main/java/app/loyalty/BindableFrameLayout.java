/*
 * A FrameLayout with a public, mutable ItemCardBinding field that stays null until a caller
 * assigns it; the constructor only forwards to FrameLayout.
 */
package app.loyalty;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ui.binding.ItemCardBinding;

public final class BindableFrameLayout extends FrameLayout {

    public ItemCardBinding binding;

    public BindableFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

}
