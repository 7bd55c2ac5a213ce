/*
 * Error layout view that gives itself the fixed id R.id.error_layout and tints its icon from the
 * iconTint attribute.
 */
package ru.zenvenix.ui.utils.design_components.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.zenvenix.R
import ru.zenvenix.databinding.ErrorLayoutBinding
import uikit.colorStateListOf

internal class ErrorView constructor(
    context: Context,
    attrs: AttributeSet?
) :
    ConstraintLayout(context, attrs, 0, 0) {

    private val binding = ErrorLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        id = R.id.error_layout
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ErrorView, 0, 0
        )
        try {
            // Without iconTint, the tint falls back to the error_layout_icon_color_on_white color
            // resource.
            binding.icon.imageTintList = colorStateListOf(
                typedArray.getColor(
                    R.styleable.ErrorView_iconTint,
                    ContextCompat.getColor(context, R.color.error_layout_icon_color_on_white)
                )
            )
        } finally {
            // Recycled in finally so the TypedArray is released even if reading the attribute
            // throws.
            typedArray.recycle()
        }
    }
}
