package deliveryaddress

import android.os.Parcel

import parcel.ParcelCreator

import ru.zenvenix.ui.main.addresses.map.DeliveryAddressAction

// Parcelable singleton: only a marker value is written to the parcel
object DeliveryAddressBackAction : DeliveryAddressAction() {
    @JvmField
    val CREATOR = ParcelCreator<DeliveryAddressBackAction>(24)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
