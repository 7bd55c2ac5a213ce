/*
 * Returns one measurement of a RatingItemView, picked by metricKind, as either a number or a
 * range.
 */
package feedback.ui

import kotlin.jvm.internal.Lambda

class RatingMetricSupplier(private val ratingItem: RatingItemView, private val metricKind: Int) :
    Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (metricKind) {
            0 -> {

                val s = ratingItem
                val center = s.getWidthLimit() / 2 + s.quinaryRange.value
                center - s.computeOffset(s.getWidthLimit() / 2 + s.quinaryRange.value)
            }

            // Kinds 1, 3, 4 and 6 scale the width limit by value, value + 1, value − 2 and value −
            // 1: with limit 100 and value 3 they give 300, 400, 100 and 200.
            1 -> {

                val s = ratingItem
                s.getWidthLimit() * s.value
            }

            2 -> {

                val s = ratingItem
                s.tertiaryRange.value..s.quaternaryRange.value
            }

            3 -> {

                val s = ratingItem
                s.getWidthLimit() * (s.value + 1)
            }

            4 -> {

                val s = ratingItem
                s.getWidthLimit() * (s.value - 2)
            }

            5 -> {

                val s = ratingItem
                s.quinaryRange.value..s.septenaryRange.value
            }

            6 -> {

                val s = ratingItem
                s.getWidthLimit() * (s.value - 1)
            }

            else -> {

                ratingItem.numberLabel.measuredWidth
            }
        }
    }
}
