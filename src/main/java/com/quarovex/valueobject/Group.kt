/*
 * Holds one group entry deserialized by Gson, where code, isLast and sort may be absent.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName

import diff.DiffItem

class Group(
    @SerializedName("id") val id: Long,
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String,
    @SerializedName("is_last") val isLast: Boolean?,
    @SerializedName("sort") val sort: Int?,
) : DiffItem<Group> {

    override fun areItemsTheSame(other: Group): Boolean = id == other.id

    override fun getChangePayload(oldItem: Group, newItem: Group): Any? = null

    /**
     * Only name is compared, so a change to code, isLast or sort alone is not reported.
     */
    override fun areContentsTheSame(other: Group): Boolean = name == other.name
}
