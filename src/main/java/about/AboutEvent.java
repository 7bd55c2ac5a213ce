/*
 * Empty abstract base for one-shot About-screen effects, on top of ViewEffect.
 */
package about;

import app.sheet.ViewEffect;

public abstract class AboutEvent extends ViewEffect {
}
