/*
 * The two shipping methods that home actions and callbacks pass around.
 */
package app.checkout2;

public enum ShippingMethodType {
    PICKUP,DELIVERY
}
