/*
 * Orders products ascending by their sort value, comparing through Kotlin's compareValues, for
 * sorted lists.
 */
package com.quarovex.clean.presentation.home

import com.quarovex.clean.domain.models.Product
import java.util.Comparator

internal class ProductSortComparator: Comparator<Product> {

    override fun compare(left: Product, right: Product): Int {
        return compareValues(left.sort, right.sort)
    }

}
