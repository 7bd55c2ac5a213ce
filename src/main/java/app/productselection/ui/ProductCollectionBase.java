/*
 * Abstract ProductSelectionBase subtype with no members of its own.
 */
package app.productselection.ui;

public abstract class ProductCollectionBase extends ProductSelectionBase {
}
