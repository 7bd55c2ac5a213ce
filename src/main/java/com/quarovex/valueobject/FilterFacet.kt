/*
 * Groups filters under one named facet, with a multiselect flag and an optional list of Filter
 * values, read from JSON and parcelled by hand. parameter and hasChecked read the checked flags of
 * the current filters, so toggling a Filter changes their result without replacing the list.
 * Facets match by key in diffs and always count as changed.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import diff.DiffItem

data class FilterFacet(
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String,
    @SerializedName("multiselect") val multiselect: Boolean,
    @SerializedName("data") var data: List<Filter>?,
) : DiffItem<FilterFacet>, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else arrayListOf<Filter>().apply {
            repeat(parcel.readInt()) { add(Filter(parcel)) }
        }
    )

    override fun areItemsTheSame(other: FilterFacet): Boolean = key == other.key

    override fun getChangePayload(oldItem: FilterFacet, newItem: FilterFacet): Any? = null

    override fun areContentsTheSame(other: FilterFacet): Boolean = false

    // Request parameter: the facet key and the keys of its checked filters
    val parameter: Map<String, Any>
        get() = mapOf("key" to key, "data" to (data?.filter { it.checked }?.map { it.key } ?: emptyList()))

    val hasChecked: Boolean
        get() = data?.any { it.checked } ?: false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeInt(if (multiselect) 1 else 0)
        // For three filters this writes 1, then 3, then each filter; a null list writes only 0.
        data?.let {
            parcel.writeInt(1)
            parcel.writeInt(data?.size ?: 0)
            for (item in data ?: listOf()) item.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<FilterFacet> {
            override fun createFromParcel(parcel: Parcel): FilterFacet = FilterFacet(parcel)

            override fun newArray(size: Int): Array<FilterFacet?> = arrayOfNulls(size)
        }
    }
}
