/*
 * Section title made of text and a color string; Gson fills it, and Android can pass it as a
 * Parcelable.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ItemSectionTitle(
    @SerializedName(value = "text")
    val text: String,
    @SerializedName(value = "color")
    val color: String
) : Parcelable {
    
    override fun describeContents() = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(text)
            writeString(color)
        }
    }
    
    companion object CREATOR : Parcelable.Creator<ItemSectionTitle> {
        /**
         * Reads text and then color, the same order writeToParcel uses; the !! assertions throw if
         * either string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): ItemSectionTitle {
            return ItemSectionTitle(
                text = parcel.readString()!!,
                color = parcel.readString()!!
            )
        }
        
        override fun newArray(size: Int): Array<ItemSectionTitle?> {
            return arrayOfNulls(size)
        }
    }
}
