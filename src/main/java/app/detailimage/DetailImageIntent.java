/*
 * Common base for the user intents the detail image view model handles.
 */
package app.detailimage;

import app.sheet.ViewAction;

public abstract class DetailImageIntent extends ViewAction {
}
