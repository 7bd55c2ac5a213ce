/*
 * Holds the inputs for an address search (how the address was entered, optional address text,
 * optional user location) and writes them to a Parcel field by field.
 */
package ru.zenvenix.ui.main.addresses.search.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.ParcelCreator

import ru.zenvenix.utils.location.LatLong

@Keep
data class AddressSearchParams(
    val inputMethod: UIInputMethod,
    val address: String? = null,
    val userLatLong: LatLong? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressSearchParams> = ParcelCreator(29)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeParcelable(inputMethod, i)
        parcel.writeString(address)
        // A 0/1 flag goes before the location so the reader knows whether LatLong's fields follow;
        // with no location, only the flag is written.
        parcel.writeInt(if (userLatLong == null) 0 else 1)
        userLatLong?.writeToParcel(parcel, i)
    }

}
