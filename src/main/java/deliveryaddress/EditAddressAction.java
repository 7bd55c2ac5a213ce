/*
 * Parcelable delivery-address action asking to edit the address at a given index. The index is its
 * only state; it is written to parcels and used for equality.
 */
package deliveryaddress;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenvenix.ui.main.addresses.map.DeliveryAddressAction;

import engine.support.PipelineUtils;
import parcel.ParcelCreator;

public final class EditAddressAction extends DeliveryAddressAction {
    /**
     * Android uses this field to rebuild instances, and the parcel it reads holds the index as a
     * single int.
     */
    public static final Parcelable.Creator<EditAddressAction> CREATOR = new ParcelCreator<>(25);
    public final int index;

    public EditAddressAction(int index) {
        super();
        this.index = index;
    }

    @Override
    public final int describeContents() {
        // Zero flags means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(index);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EditAddressAction)) return false;
        EditAddressAction editAddressAction = (EditAddressAction) other;
        return index == editAddressAction.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(index);
    }

    @Override
    public final String toString() {
        return PipelineUtils.concatInt(index, "Edit(index=", ")");
    }
}
