/*
 * Abstract cart branch of ViewEffect, extended by CartScreenEffect.
 */
package app.cart;

import app.sheet.ViewEffect;

public abstract class CartSideEffect extends ViewEffect {
}
