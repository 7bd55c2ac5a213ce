/*
 * Diff callback for lists of CategoryItem: rows match by name and count as unchanged when equal by
 * ==; any other item type throws ClassCastException.
 */
package app.diff

import categories.CategoryItem
import androidx.recyclerview.widget.DiffUtil

object PageDiffCallback : DiffUtil.ItemCallback<Any>() {

  override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
      (oldItem as CategoryItem) == (newItem as CategoryItem)

  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
      (oldItem as CategoryItem).name == (newItem as CategoryItem).name
}
