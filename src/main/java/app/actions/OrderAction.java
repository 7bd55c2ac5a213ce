/*
 * Abstract ViewEffect base for order-screen actions, with no members of its own.
 */
package app.actions;

import app.sheet.ViewEffect;

public abstract class OrderAction extends ViewEffect {
}
