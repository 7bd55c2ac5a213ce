/*
 * Base type for checkout actions; CheckoutLambda forwards only these.
 */
package app.checkout;

import app.sheet.ViewAction;

public abstract class CheckoutEvent extends ViewAction {
}
