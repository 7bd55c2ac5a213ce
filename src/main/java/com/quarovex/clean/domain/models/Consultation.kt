/*
 * A consultation entry whose fields all have defaults (-1, empty, null or false), so it can be
 * built without arguments.
 */
package com.quarovex.clean.domain.models

import diff.DiffItem

data class Consultation(
    val id: Long = -1,
    val code: String = "",
    val name: String = "",
    val previewDescr: String? = null,
    val detailDescrUnder: String = "",
    val imageUrl: String? = null,
    val imageRatio: Double? = null,
    val isMain: Boolean = false,
    val datePublish: Long = -1,
    val activeDays: Int? = null,
    val sort: Int = -1,
    val version: Long = -1,
    val isDeleted: Boolean = false
) : DiffItem<Consultation> {
    /**
     * Diff identity rests on id alone; other fields are not compared.
     */
    override fun areItemsTheSame(other: Consultation) = id == other.id
    override fun areContentsTheSame(other: Consultation) = true
    override fun getChangePayload(oldItem: Consultation, newItem: Consultation) = null
}
