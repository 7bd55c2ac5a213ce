/*
 * Single-line header with a title and an optional button. Both are first filled from XML
 * attributes and can later be replaced through setup with a ButtonModel. The constructor also sets
 * 16dp start and end padding, vertical centering and a 48dp minimum height.
 */
package ru.zenvenix.ui.utils.design_components.header

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import header.ButtonModel
import ru.zenvenix.R
import ru.zenvenix.databinding.ViewHeaderBinding
import uikit.dpToPx
import uikit.setClickListenerWithDelay

internal class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs, DEFAULT_FLAG) {

    private val binding = ViewHeaderBinding
        .inflate(LayoutInflater.from(context), this)

    init {

        gravity = Gravity.CENTER_VERTICAL
        // Only the start and end padding change; the top and bottom keep their current padding.
        setPaddingRelative(dpToPx(16), paddingTop, dpToPx(16), paddingBottom)
        minimumHeight = dpToPx(48)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.HeaderView, 0, 0
        )
        try {
            with(binding) {

                val shouldShow =
                    typedArray.getBoolean(R.styleable.HeaderView_showButton, false)
                // showButton defaults to false, so the button stays hidden unless the attribute
                // enables it.
                button.visibility = if (shouldShow) View.VISIBLE else View.GONE
                button.text = typedArray.getString(R.styleable.HeaderView_buttonText)

                tvTitle.text = typedArray.getString(R.styleable.HeaderView_title)
            }
        } finally {
            typedArray.recycle()
        }
    }

    fun setup(model: ButtonModel) {
        with(binding) {
            tvTitle.text = model.title.resolve(context)

            button.text = model.buttonText?.resolve(context)
            // The click listener is set with a 300 ms delay argument, and each setup call installs
            // one for the new model's headerAction.
            button.setClickListenerWithDelay(300L) { model.headerAction() }
            button.visibility = if (model.buttonVisible) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
