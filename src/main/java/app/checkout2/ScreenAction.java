/*
 * Abstract base for screen actions, built on the sheet view action.
 */
package app.checkout2;

import app.sheet.ViewAction;

public abstract class ScreenAction extends ViewAction {
}
