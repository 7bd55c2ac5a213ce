/*
 * Abstract subclass of ViewAction with no members of its own.
 */
package app.cards;

import app.sheet.ViewAction;

public abstract class CardsBaseHolder extends ViewAction {
}
