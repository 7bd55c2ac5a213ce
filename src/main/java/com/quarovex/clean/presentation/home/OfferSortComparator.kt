/*
 * Orders Offer items ascending by their sort field using compareValues.
 */
package com.quarovex.clean.presentation.home

import com.quarovex.clean.domain.models.Offer

internal class OfferSortComparator : Comparator<Offer> {
    override fun compare(o1: Offer, o2: Offer) = compareValues(o1.sort, o2.sort)
}
