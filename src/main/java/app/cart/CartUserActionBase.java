/*
 * Abstract subtype of CartUserAction with no members of its own.
 */
package app.cart;

public abstract class CartUserActionBase extends CartUserAction {
}
