/*
 * Rebuilds ItemViewType constants from a Parcel by name and makes ItemViewType arrays for
 * Android's Parcelable machinery.
 */
package app.storeselection.ui;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType;

public final class ItemViewTypeCreator implements Parcelable.Creator<ItemViewType> {
    @Override // android.os.Parcelable.Creator
    public final ItemViewType createFromParcel(Parcel parcel) {
        parcel.getClass();
        // A null parcel fails at getClass; valueOf throws for a null name or for a name that is
        // not in the enum.
        return ItemViewType.valueOf(parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final ItemViewType[] newArray(int size) {
        return new ItemViewType[size];
    }
}
