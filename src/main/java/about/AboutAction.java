/*
 * Empty abstract base for About-screen actions, on top of ViewAction.
 */
package about;

import app.sheet.ViewAction;

public abstract class AboutAction extends ViewAction {
}
