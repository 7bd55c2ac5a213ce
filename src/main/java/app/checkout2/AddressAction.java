/*
 * Abstract action family for address choices, extended here by SelectAddress.
 */
package app.checkout2;

public abstract class AddressAction extends Action {
}
