/*
 * An attachable that accepts a FocusListener to act as its focus target.
 */
package app.focus;

import layout.Attachable;

public interface FocusTargetOwner extends Attachable{
    void attachFocusTarget(FocusListener focusListener);
}
