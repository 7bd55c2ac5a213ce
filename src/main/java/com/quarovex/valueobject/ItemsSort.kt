/*
 * Describes one sort option from JSON, with a key, display names, a checked flag and an optional
 * direction, for use in diffed lists and in an Android Parcel. Fields go into the parcel in this
 * order: key, name, shortName, checked as 1 or 0, then direction. Creator reads them in the same
 * order and asserts non-null only for key and name.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import annotation.ReadOnly
import diff.DiffItem

@Suppress("unused")
class ItemsSort(
    @SerializedName("key") val key: String,
    @SerializedName("name") @ReadOnly val name: String,
    @SerializedName("short_name") @ReadOnly val shortName: String?,
    @SerializedName("checked") @ReadOnly var isChecked: Boolean = false,
    @SerializedName("direction") @ReadOnly val direction: String? = null
) : DiffItem<ItemsSort>, Parcelable {

    override fun describeContents() = 0
    /**
     * Options are matched by key and count as changed only when the checked flag differs, so a
     * renamed option with the same flag is not reported as changed.
     */
    override fun areItemsTheSame(other: ItemsSort) = this.key == other.key
    override fun areContentsTheSame(other: ItemsSort) = this.isChecked == other.isChecked
    override fun getChangePayload(oldItem: ItemsSort, newItem: ItemsSort): Any? {
        return null
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.key)
        out.writeString(this.name)
        out.writeString(this.shortName)
        out.writeInt(if (isChecked) 1 else 0)
        out.writeString(this.direction)
    }

    class Creator : Parcelable.Creator<ItemsSort> {
        override fun createFromParcel(parcel: Parcel): ItemsSort {
            return ItemsSort(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ItemsSort>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemsSort> = Creator()
    }
}
