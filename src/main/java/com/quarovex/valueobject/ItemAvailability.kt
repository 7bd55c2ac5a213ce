/*
 * Holds a text and a color string read from the JSON keys "text" and "color", and carries the pair
 * through an Android Parcel. writeToParcel writes text then color, and Creator reads them back in
 * that same order, so the two sides must change together.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import diff.DiffItem

@Suppress("unused")
class ItemAvailability(
    @SerializedName("text") val text: String,
    @SerializedName("color") val color: String
) : DiffItem<ItemAvailability>, Parcelable {

    override fun describeContents() = 0
    override fun areItemsTheSame(other: ItemAvailability) = false
    override fun areContentsTheSame(other: ItemAvailability) = false
    override fun getChangePayload(oldItem: ItemAvailability, newItem: ItemAvailability): Any? {
        return null
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.text)
        out.writeString(this.color)
    }

    class Creator : Parcelable.Creator<ItemAvailability> {
        override fun createFromParcel(parcel: Parcel): ItemAvailability {
            return ItemAvailability(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ItemAvailability>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemAvailability> = Creator()
    }
}
