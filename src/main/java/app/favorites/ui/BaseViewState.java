/*
 * Abstract subclass of ViewEffect with no members of its own.
 */
package app.favorites.ui;

import app.sheet.ViewEffect;

public abstract class BaseViewState extends ViewEffect {
}
