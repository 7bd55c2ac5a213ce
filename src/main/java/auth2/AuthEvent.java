/*
 * Abstract root of auth view actions, built on the shared ViewAction type.
 */
package auth2;

import app.sheet.ViewAction;

public abstract class AuthEvent extends ViewAction {
}
