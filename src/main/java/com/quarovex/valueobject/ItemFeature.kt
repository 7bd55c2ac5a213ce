/*
 * Holds a text and a background color string from JSON and moves them through an Android Parcel.
 * It writes text then backgroundColor, and Creator reads them back in that order. Both reads
 * assert non-null, so a null string in the parcel throws on read.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import diff.DiffItem

@Suppress("unused")
class ItemFeature(
    @SerializedName("text") val text: String,
    @SerializedName("background_color") val backgroundColor: String
) : DiffItem<ItemFeature>, Parcelable {

    override fun describeContents() = 0
    /**
     * Two features count as the same item only when both text and background color match.
     */
    override fun areItemsTheSame(other: ItemFeature) = this.text == other.text && this.backgroundColor == other.backgroundColor
    override fun areContentsTheSame(other: ItemFeature) = false
    override fun getChangePayload(oldItem: ItemFeature, newItem: ItemFeature): Any? {
        return null
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.text)
        out.writeString(this.backgroundColor)
    }

    class Creator : Parcelable.Creator<ItemFeature> {
        override fun createFromParcel(parcel: Parcel): ItemFeature {
            return ItemFeature(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ItemFeature>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemFeature> = Creator()
    }

}
