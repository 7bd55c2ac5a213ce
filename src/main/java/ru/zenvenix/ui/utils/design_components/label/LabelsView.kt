/*
 * A row of bonus program labels rebuilt from a list. setLabels clears all children and inflates
 * one text view per entry, choosing the layout by the entry's subtype. Kopiballa entries show a
 * title and a date in two colours, and Lubimchik entries show only their title. Each label gets a
 * 2 dp right margin and is added at its list index, so the views follow the list order.
 */
package ru.zenvenix.ui.utils.design_components.label

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.zenvenix.R
import ru.zenvenix.data.network.response.home_screen.api.BonusProgramLabelDataResponse
import uiutils.dpToPx
import uiutils.setMarginsWithDefaults

class LabelsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0, 0) {

    fun setLabels(labelList: List<BonusProgramLabelDataResponse>) {
        // Clearing first makes every call replace the previous labels rather than append to them.
        // An empty list leaves the row empty.
        removeAllViews()

        for ((index, label) in labelList.withIndex()) {
            val labelView: AppCompatTextView

            when (label) {
                is BonusProgramLabelDataResponse.Kopiballa -> {
                    labelView =
                        LayoutInflater.from(context).inflate(R.layout.layout_kopiballa_label, null, false) as AppCompatTextView

                    // The date is prefixed with a space. For a 5-character title and a 6-character
                    // date, grey_1200 covers [0,5) and grey_1000 covers [5,12), including the
                    // space.
                    val coloredParts = arrayOf(
                        label.title to ContextCompat.getColor(labelView.context, R.color.grey_1200),
                        " ${label.dateText}" to ContextCompat.getColor(labelView.context, R.color.grey_1000)
                    )
                    val builder = SpannableStringBuilder()
                    for ((text, color) in coloredParts) {
                        val start = builder.length
                        builder.append(text)
                        // Each span covers exactly the text just appended. Because the spans are
                        // EXCLUSIVE_EXCLUSIVE, text inserted at their edges does not take their
                        // colour.
                        builder.setSpan(
                            ForegroundColorSpan(color),
                            start,
                            builder.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    labelView.text = builder
                }

                is BonusProgramLabelDataResponse.Lubimchik -> {
                    labelView =
                        LayoutInflater.from(context).inflate(R.layout.layout_lubimchik_label, null, false) as AppCompatTextView

                    labelView.text = label.title
                }
            }

            labelView.setMarginsWithDefaults(
                right = dpToPx(2)
            )

            // The children were cleared and are added in order, so index always equals the current
            // child count, and each label lands at the end.
            addView(labelView, index)
        }
    }
}
