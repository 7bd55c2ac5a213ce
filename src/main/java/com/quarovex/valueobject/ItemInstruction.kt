/*
 * Holds a named instruction value from JSON plus a local expand flag, and moves the name and the
 * value through an Android Parcel in that order.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import diff.DiffItem

class ItemInstruction(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String
) : Parcelable, DiffItem<ItemInstruction> {

    /**
     * This is UI state only and is not written to the parcel, so a rebuilt copy starts collapsed.
     */
    var isExpand: Boolean = false

    override fun describeContents() = 0
    /**
     * Items are matched by name and then judged changed by value, so the same name with new text
     * counts as a content change.
     */
    override fun areItemsTheSame(other: ItemInstruction) = this.name == other.name
    override fun areContentsTheSame(other: ItemInstruction) = this.value == other.value
    override fun getChangePayload(oldItem: ItemInstruction, newItem: ItemInstruction): Any? {
        return null
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        out.writeString(this.value)
    }

    class Creator : Parcelable.Creator<ItemInstruction> {
        override fun createFromParcel(parcel: Parcel): ItemInstruction {
            return ItemInstruction(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ItemInstruction>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemInstruction> = Creator()
    }
}
