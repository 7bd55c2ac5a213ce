/*
 * Holds a sticker's text, optional text color and background color from JSON, and moves them
 * through an Android Parcel in that order. Gson accepts "name" in place of "text" and "text_color"
 * in place of "color".
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import diff.DiffItem

@Suppress("unused")
class ItemSticker(
    @SerializedName(alternate = ["name"], value = "text") val text: String,
    @SerializedName(alternate = ["text_color"], value = "color") val textColor: String?,
    @SerializedName("background_color") val backgroundColor: String
) : DiffItem<ItemSticker>, Parcelable {

    override fun describeContents() = 0
    override fun areItemsTheSame(other: ItemSticker) = this.text == other.text
    override fun areContentsTheSame(other: ItemSticker) = false
    override fun getChangePayload(oldItem: ItemSticker, newItem: ItemSticker): Any? {
        return null
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.text)
        // textColor may be null here, and Creator reads this slot without a non-null assertion, so
        // a missing color survives the round trip. Text and background color must be non-null.
        out.writeString(this.textColor)
        out.writeString(this.backgroundColor)
    }

    class Creator : Parcelable.Creator<ItemSticker> {
        override fun createFromParcel(parcel: Parcel): ItemSticker {
            return ItemSticker(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ItemSticker>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemSticker> = Creator()
    }
}
