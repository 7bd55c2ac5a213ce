/*
 * Abstract subtype of CheckoutEvent, so CheckoutLambda forwards its instances too.
 */
package app.checkout;

public abstract class CheckoutState extends CheckoutEvent {
}
