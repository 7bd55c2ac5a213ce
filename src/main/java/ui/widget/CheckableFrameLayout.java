/*
 * Frame layout that holds a checked state, implements Checkable, and shows the state in its
 * drawable state and accessibility class name. All state changes go through setChecked: toggle and
 * performClick call it, and it refreshes drawables, then calls the ordinary listener and after it
 * the widget listener that a parent group installs. A notifying flag stops a listener that changes
 * the state again from setting off nested callbacks.
 */
package ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableFrameLayout extends FrameLayout implements Checkable {
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public boolean checked;
    public boolean broadcasting;
    public boolean notifying;
    public OnCheckedChangeListener listener;
    public OnCheckedChangeListener widgetListener;
    /** Set by a subclass once it has applied its XML attributes. */
    public boolean initialized;

    public CheckableFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Accessibility services see the RadioButton class name, whatever the concrete subclass
        // is.
        return android.widget.RadioButton.class.getName();
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot for state_checked, because mergeDrawableStates writes into free
        // room at the end of the array; with extraSpace 0, the base array gets one spare entry.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (checked) View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();

            // If a listener calls setChecked during notification, the new state and drawables
            // still apply, but no second round of callbacks starts.
            if (notifying) return;

            notifying = true;

            if (listener != null) listener.onCheckedChanged(this, this.checked);
            if (widgetListener != null) widgetListener.onCheckedChanged(this, this.checked);

            notifying = false;
        }
    }

    @Override
    public boolean performClick() {
        // A tap toggles the item, as on a compound button, before the click listeners run.
        toggle();
        return super.performClick();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public final void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {

        widgetListener = listener;
    }

    public final void setOnCheckedChangeListener(OnCheckedChangeListener l) {

        listener = l;
    }

}
