/*
 * Abstract ViewEffect subtype with no members of its own.
 */
package app.profile2;

import app.sheet.ViewEffect;

public abstract class ProfileInfoAction extends ViewEffect {
}
