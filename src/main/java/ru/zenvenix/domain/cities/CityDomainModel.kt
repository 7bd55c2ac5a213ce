/*
 * Holds a city in domain form, defaulting to blank strings and zero coordinates, and supports
 * kotlinx serialization plus a hand-written Parcel round trip. writeToParcel and CREATOR must
 * handle the same six fields in the same order.
 */
package ru.zenvenix.domain.cities

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class CityDomainModel(
    val cityId: String = "",
    val regionId: String = "",
    val cityName: String = "",
    val regionName: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
) : Parcelable {

    /**
     * Example: cityName "A" with regionName "B" gives "A, B"; a blank region gives just "A".
     */
    val combinedCityWithRegionName: String get() =
        if (regionName.isBlank()) cityName else "$cityName, $regionName"

    // null unless both region and city ids are present
    val userLocationId: String? get() =
        if (regionId.isBlank() || cityId.isBlank()) null else "region=$regionId;city=$cityId"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cityId)
        dest.writeString(regionId)
        dest.writeString(cityName)
        dest.writeString(regionName)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityDomainModel> = object : Parcelable.Creator<CityDomainModel> {
            // The !! calls throw on a null string, which writeToParcel cannot produce since every
            // field is non-null.
            override fun createFromParcel(source: Parcel) = CityDomainModel(
                source.readString()!!, source.readString()!!, source.readString()!!,
                source.readString()!!, source.readDouble(), source.readDouble(),
            )

            override fun newArray(size: Int) = arrayOfNulls<CityDomainModel>(size)
        }
    }
}
