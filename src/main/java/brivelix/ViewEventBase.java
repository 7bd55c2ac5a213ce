/*
 * Empty intermediate base that lets events in this package extend ViewAction.
 */
package brivelix;

import app.sheet.ViewAction;

public abstract class ViewEventBase extends ViewAction {
}
