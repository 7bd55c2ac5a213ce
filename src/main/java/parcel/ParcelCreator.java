package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import deliveryaddress.DeliveryAddressBackAction;
import deliveryaddress.EditAddressAction;
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchParams;
import ru.zenvenix.ui.main.addresses.search.model.UIInputMethod;
import ru.zenvenix.utils.location.LatLong;

/**
 * Shared creator; {@code type} selects which parcelable class is read and created: 24
 * DeliveryAddressBackAction (a marker int), 25 EditAddressAction (its index), 29 AddressSearchParams.
 */
@SuppressWarnings("unchecked")
public final class ParcelCreator<T> implements Parcelable.Creator<T> {

    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads in the order AddressSearchParams.writeToParcel writes: the input method, the address,
     * then a 0/1 flag that says whether the coordinates follow.
     */
    @Override
    public final T createFromParcel(Parcel source) {
        switch (type) {
            case 24: {
                source.readInt();
                return (T) DeliveryAddressBackAction.INSTANCE;
            }
            case 25:
                return (T) new EditAddressAction(source.readInt());
            case 29: {
                UIInputMethod inputMethod = source.readParcelable(AddressSearchParams.class.getClassLoader());
                String address = source.readString();
                LatLong userLatLong = source.readInt() == 0 ? null : LatLong.CREATOR.createFromParcel(source);
                return (T) new AddressSearchParams(inputMethod, address, userLatLong);
            }
            default:
                throw new IllegalArgumentException("Unknown parcel type " + type);
        }
    }

    @Override
    public final T[] newArray(int size) {
        switch (type) {
            case 24:
                return (T[]) new DeliveryAddressBackAction[size];
            case 25:
                return (T[]) new EditAddressAction[size];
            case 29:
                return (T[]) new AddressSearchParams[size];
            default:
                throw new IllegalArgumentException("Unknown parcel type " + type);
        }
    }
}
