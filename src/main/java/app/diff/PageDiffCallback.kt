package app.diff

import category.CategoryItem
import h5.b_2

object PageDiffCallback : b_2() {

  /**
   * Any item that isn't a CategoryItem fails the cast with ClassCastException.
   */
  override fun b(oldItem: Any, newItem: Any): Boolean =
      (oldItem as CategoryItem) == (newItem as CategoryItem)

  override fun d(oldItem: Any, newItem: Any): Boolean =
      (oldItem as CategoryItem).name == (newItem as CategoryItem).name
}
