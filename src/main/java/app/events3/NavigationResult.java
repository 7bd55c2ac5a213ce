/*
 * Abstract ViewEffect base for the results of navigating away from a screen.
 */
package app.events3;

import app.sheet.ViewEffect;

public abstract class NavigationResult extends ViewEffect {
}
