/*
 * Describes a city with its coordinates, time zone, delivery flag, optional version and optional
 * phone, and Gson fills it from the keys named in the annotations. List diffing matches cities by
 * id and compares their contents by name only. The fields distance and isCurrent are declared
 * outside the constructor, so equals, hashCode, copy and the Parcel all leave them out. The nested
 * Creator rebuilds a city by reading fields in the exact order writeToParcel writes them, and the
 * nullable version travels behind a flag int.
 */
package com.quarovex.valueobject

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import diff.DiffItem
import json.JsonListElement

@JsonListElement(name = "list")
data class City(
    @SerializedName("id") val id: Long,
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("region_id") val regionId: Long,
    @SerializedName("timezone") val timezone: Int,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("is_delivery") val isDelivery: Boolean,
    @SerializedName("version") val version: Long?,
    @SerializedName("is_deleted") val isDeleted: Boolean = false,
    @SerializedName("phone") val phone: String? = null,
) : DiffItem<City>, Parcelable {
    /**
     * These mutable fields are set after construction, and a city read back from a Parcel starts
     * again with null and false.
     */
    var distance: Double? = null
    var isCurrent: Boolean = false

    val location: Location?
        get() = if (latitude > 0.0 && longitude > 0.0)
            Location("").apply {
                setLatitude(latitude)
                setLongitude(longitude)
            }
        else
            null

    override fun getChangePayload(oldItem: City, newItem: City): Void? = null

    override fun toString() = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeLong(regionId)
        parcel.writeInt(timezone)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // Booleans are written as ints, with 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isDelivery) 1 else 0)
        // A flag int comes before the version so the reader knows whether a long follows. A null
        // version writes only 0, while version 42 writes 1 and then 42.
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(version)
        }
        parcel.writeInt(if (isDeleted) 1 else 0)
        // The phone is written as a nullable string and read back without !!, so null survives the
        // round trip.
        parcel.writeString(phone)
    }

    class Creator : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            return City(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }

    override fun areItemsTheSame(other: City): Boolean {
        return id == other.id
    }

    /**
     * Only the name is compared, so a change to fields such as phone or isDelivery alone still
     * counts as the same contents.
     */
    override fun areContentsTheSame(other: City): Boolean {
        return name == other.name
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = Creator()
    }
}
