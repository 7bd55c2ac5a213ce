/*
 * Abstract base grouping the address-list item events under ViewEvent.
 */
package app.addresses.selection;

public abstract class AddressEvent extends ViewEvent {
}
