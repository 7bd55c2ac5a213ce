/*
 * Parent of ProfileEditEvent and DeleteProfileEvent; it adds nothing to ViewAction.
 */
package app.profile2;

import app.sheet.ViewAction;

public abstract class ProfileEventBase extends ViewAction {
}
