/*
 * Abstract subclass of ViewAction with no members of its own.
 */
package app.favorites.ui;

import app.sheet.ViewAction;

public abstract class BaseStateHolder extends ViewAction {
}
