/*
 * Holds one address with its coordinates and city name, which Gson fills from the JSON keys named
 * in the annotations. For list diffing it matches items by address text alone. Its coordinates are
 * also available as an Android Location and as a map Point. It writes itself to a Parcel in a
 * fixed field order, and the nested Creator must read the fields back in that same order.
 */
package com.quarovex.valueobject

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.yandex.mapkit.geometry.Point
import diff.DiffItem
import json.JsonListElement

@JsonListElement(name = "list")
data class Address(
    @SerializedName("address") val address: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("city_name") val cityName: String
) : DiffItem<Address>, Parcelable {
    override fun areItemsTheSame(other: Address): Boolean {
        return address == other.address
    }

    override fun areContentsTheSame(other: Address): Boolean {
        // This always returns false, so every pair matched by areItemsTheSame is reported as
        // having changed contents.
        return false
    }

    override fun getChangePayload(oldItem: Address, newItem: Address): Any? {
        return null
    }

    val location
        get() = Location("").apply {
            setLatitude(latitude)
            setLongitude(longitude)
        }

    val point
        get() = Point(latitude, longitude)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is address, latitude, longitude, city name, and createFromParcel relies
     * on it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(cityName)
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Each value is read in the order it was written, and the !! throws if a string read
            // from the Parcel is null.
            return Address(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}
