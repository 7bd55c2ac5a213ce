/*
 * An immutable coordinate pair that is both kotlinx-serializable and Parcelable, writing and
 * reading its two doubles by hand.
 */
package ru.zenvenix.utils.location

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
public data class LatLong(
    public val latitude: Double,
    public val longitude: Double,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<LatLong> = object : Parcelable.Creator<LatLong> {
            // Reads must follow the write order, and since Kotlin evaluates arguments left to
            // right, the first readDouble becomes latitude.
            override fun createFromParcel(source: Parcel): LatLong = LatLong(source.readDouble(), source.readDouble())

            override fun newArray(size: Int): Array<LatLong?> = arrayOfNulls(size)
        }
    }
}
