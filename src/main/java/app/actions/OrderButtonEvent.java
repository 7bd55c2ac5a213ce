/*
 * Abstract ViewAction base for order button events, with no members of its own.
 */
package app.actions;

import app.sheet.ViewAction;

public abstract class OrderButtonEvent extends ViewAction {
}
