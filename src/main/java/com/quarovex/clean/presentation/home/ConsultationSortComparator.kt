/*
 * Orders consultations ascending by their sort value, comparing through Kotlin's compareValues,
 * for use in sorted lists.
 */
package com.quarovex.clean.presentation.home

import com.quarovex.clean.domain.models.Consultation
import java.util.Comparator

internal class ConsultationSortComparator: Comparator<Consultation> {

    override fun compare(left: Consultation, right: Consultation): Int {
        return compareValues(left.sort, right.sort)
    }

}
