/*
 * Abstract subtype of CartSideEffect, extended by the cart's concrete effects such as CartChanges
 * and WebView2.
 */
package app.cart;

public abstract class CartScreenEffect extends CartSideEffect {
}
