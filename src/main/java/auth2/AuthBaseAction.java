/*
 * Abstract base for auth-screen effects, built on the shared ViewEffect type.
 */
package auth2;

import app.sheet.ViewEffect;

public abstract class AuthBaseAction extends ViewEffect {
}
