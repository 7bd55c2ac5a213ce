/*
 * Holds a price range filter, with its outer bounds and the sub-range the user chose, and writes
 * it into an Android Parcel; ParamCreator builds it back.
 */
package ru.zenvenix.ui.main.catalog.catalog.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import creators.ParamCreator

@Keep
data class PriceParam(
    val id: String,
    val min: Double,
    val max: Double,
    val currentMin: Double,
    val currentMax: Double
) : Parcelable {
    /**
     * True when the chosen range covers the full bounds, e.g. min 0, max 500, currentMin 0,
     * currentMax 500; it uses exact Double equality.
     */
    fun isDummy(): Boolean {
        return min == currentMin && currentMax == max
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeDouble(min)
        parcel.writeDouble(max)
        parcel.writeDouble(currentMin)
        parcel.writeDouble(currentMax)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceParam> = ParamCreator(15)
    }
}
