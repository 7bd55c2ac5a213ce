/*
 * One selectable filter value with a result count and a mutable checked flag, and it can be both
 * diffed and parcelled. The parcel order is key, value, count, then checked written as 1 or 0.
 */
package com.quarovex.clean.domain.models

import android.os.Parcel
import android.os.Parcelable

import diff.DiffItem

data class Filter(
    val key: String,
    val value: String,
    val count: Int,
    var checked: Boolean
) : DiffItem<Filter>, Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Filter> {
            override fun createFromParcel(parcel: Parcel): Filter {
                // The constructor arguments are evaluated in order, so this call's read order must
                // follow writeToParcel.
                return Filter(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Filter?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Items match by key alone. areContentsTheSame then compares value, count and checked, so a
     * new instance with checked flipped is reported as a changed row.
     */
    override fun areItemsTheSame(other: Filter): Boolean = key == other.key

    override fun areContentsTheSame(other: Filter): Boolean {
        return value == other.value && checked == other.checked && count == other.count
    }

    override fun getChangePayload(oldItem: Filter, newItem: Filter): Void? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeInt(count)
        parcel.writeInt(if (checked) 1 else 0)
    }
}
