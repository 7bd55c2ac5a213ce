/*
 * Fills a vertical list with one text line per stock model, each line with its own color. Each
 * call to setup removes the old lines and builds new ones, so the view shows only the last list it
 * was given.
 */
package ru.zenvenix.ui.utils.design_components.stock_info

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import ru.zenvenix.R
import app.label.presentation.StockInfoPresentationModel
import uikit.uiMargins

/**
 * Отображает информацию об акциях списком строк, каждая своим цветом.
 */
class StockInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs, 0) {

    init {
        orientation = VERTICAL
    }

    fun setup(stocks: List<StockInfoPresentationModel>) {
        // Clears earlier lines so that calling setup again replaces the list; an empty list leaves
        // the view empty.
        removeAllViews()
        stocks.forEachIndexed { i, it ->
            val ctx = context
            val stockInfoText = AppCompatTextView(ctx)

            val stockInfoItemText = it.text.resolve(stockInfoText.context)
            stockInfoText.text = stockInfoItemText
            // The text appearance is applied before the color, so the setTextColor below wins over
            // any color the style sets.
            stockInfoText.setTextAppearance(stockInfoText.context, R.style.TextAppearance_Product_Small_Stock)

            @ColorRes
            val colorId = it.color
            val text = stockInfoText.context
            stockInfoText.setTextColor(ContextCompat.getColor(text, colorId))

            // Only lines after the first are passed to uiMargins, with the
            // stock_item_small_divider size as the top value; for three items, the second and
            // third get it.
            if (i != 0) {
                uiMargins(
                    stockInfoText,
                    0,
                    stockInfoText.context.resources.getDimensionPixelSize(R.dimen.stock_item_small_divider),
                    0,
                    0
                )
            }
            // Each line fills the width and is only as tall as its text.
            stockInfoText.layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )

            addView(stockInfoText)
        }
    }
}
