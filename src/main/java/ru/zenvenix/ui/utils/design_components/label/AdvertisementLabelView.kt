/*
 * A text label that, on creation, puts a 16 dp tinted info icon at its start side through
 * setDrawables. Its text and colours come from the layout or from callers.
 */
package ru.zenvenix.ui.utils.design_components.label

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.zenvenix.R
import uiutils.dpToPx
import uiutils.getTintedDrawable
import uiutils.setDrawables

/** Текст с иконкой, который обозначает, что товар - это реклама */
class AdvertisementLabelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatTextView(context, attributeSet, 0) {

    init {
        setDrawables(
            start = context.getTintedDrawable(
                R.drawable.ic_info,
                size = dpToPx(16)
            )
        )
    }
}
