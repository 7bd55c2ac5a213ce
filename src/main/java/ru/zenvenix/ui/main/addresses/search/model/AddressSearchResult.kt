/*
 * Describes one found address (display value, street, city, optional house and coordinates) and
 * writes its fields to a Parcel in declaration order, which the reading side must follow.
 */
package ru.zenvenix.ui.main.addresses.search.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.inputmethod.TypedParcelCreator

import ru.zenvenix.utils.location.LatLong

@Keep
data class AddressSearchResult(
    val value: String,
    val street: String,
    val city: String,
    val house: String?,
    val latLong: LatLong
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressSearchResult> = TypedParcelCreator(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(value)
        parcel.writeString(street)
        parcel.writeString(city)
        parcel.writeString(house)
        // Coordinates go last with no presence flag, because latLong is never null here, unlike in
        // AddressSearchParams.
        latLong.writeToParcel(parcel, i)
    }
}
