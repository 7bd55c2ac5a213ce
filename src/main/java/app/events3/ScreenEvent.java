/*
 * Abstract ViewAction base for the screen events in this package.
 */
package app.events3;

import app.sheet.ViewAction;

public abstract class ScreenEvent extends ViewAction {
}
