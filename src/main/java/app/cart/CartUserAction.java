/*
 * Abstract cart intent for user actions, extended by OnDeliveryTimeSlotClick and OnSwitchBonuses.
 */
package app.cart;

public abstract class CartUserAction extends CartIntent {
}
