/*
 * Orders banners ascending by their sort value, comparing through Kotlin's compareValues.
 */
package com.quarovex.clean.presentation.home

import com.quarovex.clean.domain.models.Banner
import java.util.Comparator

internal class BannerSortComparator: Comparator<Banner> {

    override fun compare(left: Banner, right: Banner): Int {
        return compareValues(left.sort, right.sort)
    }

}
