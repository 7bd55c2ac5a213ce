/*
 * Callback that receives the CheckableFrameLayout whose state changed, together with its new
 * checked value.
 */
package ui.widget;

public interface OnCheckedChangeListener {
    void onCheckedChanged(CheckableFrameLayout checkable, boolean isChecked);
}
