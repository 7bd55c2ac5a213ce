/*
 * Abstract ViewEffect base for checkout navigation effects such as LocationNavigatorState.
 */
package app.checkout;

import app.sheet.ViewEffect;

public abstract class NavigatorState extends ViewEffect {
}
