/*
 * Mutable view state for address selection: both address lists, which of delivery and pickup are
 * enabled, and the selected region.
 */
package app.addresses.selection;

import java.util.List;

import app.sheet.ViewState;

import app.state4.TextValue2;

public final class AddressSelectionState2 extends ViewState {
    public List deliveryAddresses;
    public boolean isDeliveryEnabled;
    public boolean isPickupEnabled;
    public List pickupAddresses;
    public TextValue2 selectedRegion;
}
