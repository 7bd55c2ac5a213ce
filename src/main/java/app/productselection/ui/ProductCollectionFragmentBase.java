/*
 * Abstract ViewEffect subtype that adds no members of its own.
 */
package app.productselection.ui;

import app.sheet.ViewEffect;

public abstract class ProductCollectionFragmentBase extends ViewEffect {
}
