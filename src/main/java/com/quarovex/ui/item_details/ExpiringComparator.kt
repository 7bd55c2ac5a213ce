/*
 * A comparator for ProductExpiring values that reads only minMonth.
 */
package com.quarovex.ui.item_details

import com.quarovex.clean.domain.models.ProductExpiring

// Orders by minMonth, largest first.
internal object ExpiringComparator : Comparator<ProductExpiring> {
  /**
   * The arguments are swapped to reverse the natural order, so minMonth 7 sorts before 3.
   */
  override fun compare(o1: ProductExpiring, o2: ProductExpiring) =
      compareValues(o2.minMonth, o1.minMonth)
}
