/*
 * Holds a group's id, optional code, name, last flag and sort value; diffing matches by id and
 * compares by name.
 */
package com.quarovex.clean.domain.models

import diff.DiffItem

data class Group(
    val id: Long,
    val code: String?,
    val name: String,
    val isLast: Boolean?,
    val sort: Int?
) : DiffItem<Group> {
    override fun areItemsTheSame(other: Group) = id == other.id
    override fun areContentsTheSame(other: Group) = name == other.name
    override fun getChangePayload(oldItem: Group, newItem: Group): Void? = null
}
