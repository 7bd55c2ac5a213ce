/*
 * Abstract ViewEffect subtype grouping button effects; it adds no members of its own.
 */
package app.banner.action;

import app.sheet.ViewEffect;

public abstract class ButtonAction extends ViewEffect {
}
