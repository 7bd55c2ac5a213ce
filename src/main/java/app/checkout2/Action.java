/*
 * Abstract base for action types, built on the sheet view effect.
 */
package app.checkout2;

import app.sheet.ViewEffect;

public abstract class Action extends ViewEffect {
}
