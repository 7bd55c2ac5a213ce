package ru.zenvenix.domain.cities

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import ei.q_2

import kotlinx.serialization.Serializable

import o6.c_2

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

    val combinedCityWithRegionName: String get() =
        if (q_2.z2(regionName)) cityName else "$cityName, $regionName"

    // null unless both region and city ids are present
    val userLocationId: String? get() =
        if (q_2.z2(regionId) || q_2.z2(cityId)) null else "region=$regionId;city=$cityId"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // These six writes define the parcel layout, and whatever reads the parcel must read them
        // in this exact order.
        dest.writeString(cityId)
        dest.writeString(regionId)
        dest.writeString(cityName)
        dest.writeString(regionName)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityDomainModel> = c_2(9)
    }
}
