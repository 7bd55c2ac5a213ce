/*
 * Describes a sticker's text, with an optional text color and a background color.
 */
package com.quarovex.clean.domain.models

import android.os.Parcelable
import diff.DiffItem
import kotlinx.parcelize.Parcelize

@Parcelize
class ItemSticker(
    val text: String,
    val textColor: String?,
    val backgroundColor: String
) : DiffItem<ItemSticker>, Parcelable {

    override fun areItemsTheSame(other: ItemSticker): Boolean =
        text == other.text

    override fun areContentsTheSame(other: ItemSticker): Boolean =
        false

    override fun getChangePayload(oldItem: ItemSticker, newItem: ItemSticker): Void? = null
}
