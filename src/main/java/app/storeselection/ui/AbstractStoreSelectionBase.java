/*
 * An empty abstract ViewEffect subtype that adds no members of its own.
 */
package app.storeselection.ui;

import app.sheet.ViewEffect;

public abstract class AbstractStoreSelectionBase extends ViewEffect {
}
