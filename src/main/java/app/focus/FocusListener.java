/*
 * Focus callback contract: setFocus and hasFocus must be implemented, while the enter and exit
 * hooks default to doing nothing.
 */
package app.focus;

import app.focus2.FocusRequestAction;

public interface FocusListener {

    void setFocus(boolean focused);

    boolean hasFocus();

    default void onFocusEnter(FocusRequestAction focusRequestAction) {
    }

    default void onFocusExit(FocusRequestAction focusRequestAction) {
    }
}
