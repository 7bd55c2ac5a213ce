package app.items.diff

import androidx.recyclerview.widget.DiffUtil
import app.items.view.ListItem

/**
 * ItemListAdapter's diff: rows of one class and view type are the same row; their contents are the same when equal.
 */
object ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        oldItem.javaClass == newItem.javaClass && oldItem.viewType == newItem.viewType

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}
