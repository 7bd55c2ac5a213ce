/*
 * Abstract ViewAction subtype with no members, used as the parent of ProductDetailsClickEvent.
 */
package app.productdetails;

import app.sheet.ViewAction;

public abstract class ClickableEvent extends ViewAction {
    public ClickableEvent() {
    }
}
