/*
 * A ButtonAction with the same fields as TextFlagEvent: a message and a dismissible flag. The
 * constructor rejects a null message through getClass.
 */
package app.offers;

import app.banner.action.ButtonAction;

public final class TextWithFlag extends ButtonAction {
    public final String message;
    public final boolean dismissible;

    public TextWithFlag(String message, boolean dismissible) {
        super();
        message.getClass();
        this.message = message;
        this.dismissible = dismissible;
    }
}
