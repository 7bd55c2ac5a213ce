/*
 * Abstract ViewAction subtype with no members, extended by ProductCollectionBase.
 */
package app.productselection.ui;

import app.sheet.ViewAction;

public abstract class ProductSelectionBase extends ViewAction {
}
