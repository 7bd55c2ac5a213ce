/*
 * A fixed "important product" label. init sets a 16 dp start icon and the text colour from
 * button_important_m_bg, along with the label background, the label string and the padding, so
 * callers need to configure nothing.
 */
package ru.zenvenix.ui.utils.design_components.label

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.zenvenix.R
import uiutils.dpToPx
import uiutils.getTintedDrawable
import uiutils.setDrawables

class FenneLioLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    init {
        setDrawables(
            start = context.getTintedDrawable(
                R.drawable.ic_important_product_header,
                size = dpToPx(16)
            ),
            tint = R.color.button_important_m_bg
        )
        setBackgroundResource(R.drawable.bg_important_product_label)
        setText(R.string.important_product)
        setTextColor(ContextCompat.getColor(context, R.color.button_important_m_bg))
        // The padding is set after the background, because setting a background drawable that has
        // its own padding replaces the view's padding.
        setPadding(dpToPx(8), dpToPx(4), dpToPx(8), dpToPx(4))
    }
}
