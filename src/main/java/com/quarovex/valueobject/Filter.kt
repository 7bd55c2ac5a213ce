/*
 * Holds one selectable filter value with its result count and a mutable checked flag, read from
 * JSON through Gson and parcelled field by field. Filters match by key in diffs, and a change to
 * value, count or checked counts as changed content.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import diff.DiffItem

data class Filter(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String,
    @SerializedName("count") val count: Int,
    @SerializedName("checked") var checked: Boolean,
) : DiffItem<Filter>, Parcelable {

    /**
     * Reads key, value, count and then checked, in writeToParcel's order; any non-zero int becomes
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun areItemsTheSame(other: Filter): Boolean = key == other.key

    override fun getChangePayload(oldItem: Filter, newItem: Filter): Any? = null

    override fun areContentsTheSame(other: Filter): Boolean =
        value == other.value && checked == other.checked && count == other.count

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeInt(count)
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Filter> {
            override fun createFromParcel(parcel: Parcel): Filter = Filter(parcel)
            override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
        }
    }
}
