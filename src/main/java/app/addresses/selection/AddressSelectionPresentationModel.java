/*
 * Immutable value holding a region name plus delivery and pickup address lists for the address
 * selection screen, with equality and hashing over all three fields.
 */
package app.addresses.selection;

import java.util.ArrayList;
import java.util.List;

import app.state4.TextValue;

import util.CommonUtils;

public final class AddressSelectionPresentationModel {
    public final Object deliveryAddresses;
    public final List pickupAddresses;
    public final TextValue regionName;

    /**
     * Arguments arrive as region name, delivery list, pickup list, in that order; none is checked
     * for null, and equals and hashCode dereference every field.
     */
    public AddressSelectionPresentationModel(TextValue textValue, List list, List arrayList) {
        this.regionName = textValue;
        this.deliveryAddresses = list;
        this.pickupAddresses = arrayList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddressSelectionPresentationModel)) {
            return false;
        }
        AddressSelectionPresentationModel addressSelectionPresentationModel = (AddressSelectionPresentationModel) other;
        if (!this.regionName.equals(addressSelectionPresentationModel.regionName) || !this.deliveryAddresses.equals(addressSelectionPresentationModel.deliveryAddresses) || !this.pickupAddresses.equals(addressSelectionPresentationModel.pickupAddresses)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with Boolean.hashCode(true) * 31, which is 1231 * 31 = 38161, folds in the region
        // text through CommonUtils.hashString, then adds the delivery hash and multiplies by 31
        // before adding the pickup hash.
        return this.pickupAddresses.hashCode() + ((this.deliveryAddresses.hashCode() + CommonUtils.hashString(Boolean.hashCode(true) * 31, 31, this.regionName.getValue())) * 31);
    }

    @Override
    public final String toString() {
        // isPickup is printed as a fixed true; no field holds it.
        return "AddressSelectionPresentationModel(isPickup=true, regionName=" + this.regionName + ", deliveryAddresses=" + this.deliveryAddresses + ", pickupAddresses=" + this.pickupAddresses + ")";
    }
}
