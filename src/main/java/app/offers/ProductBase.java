/*
 * Declares an abstract ViewState subtype with no members, which EmptyProductList extends.
 */
package app.offers;

import app.sheet.ViewState;

public abstract class ProductBase extends ViewState {}
