/*
 * Orders MainScreen items ascending by sort, and equal sort values compare as zero.
 */
package com.quarovex.clean.presentation.home

import com.quarovex.clean.domain.models.MainScreen

internal class MainScreenSortComparator : Comparator<MainScreen> {
    override fun compare(o1: MainScreen, o2: MainScreen) = compareValues(o1.sort, o2.sort)
}
