/*
 * Compound view that fills a title, a description and an optional icon from XML attributes, and
 * passes click listeners to its inner catalog button.
 */
package ru.zenvenix.ui.utils.design_components.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenvenix.R
import ru.zenvenix.databinding.ViewDirectToCatalogBinding

class DirectToCatalogView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding = ViewDirectToCatalogBinding
        .inflate(LayoutInflater.from(context), this)

    init {

        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.DirectToCatalogView, 0, 0
        )
        try {
            with(binding) {
                tvTitle.text = typedArray.getString(R.styleable.DirectToCatalogView_title)
                // Without a description attribute, the default string resource is shown instead;
                // the title has no such fallback.
                tvDescription.text =
                    typedArray.getString(R.styleable.DirectToCatalogView_description)
                        ?: context.getString(R.string.direct_to_catalog_and_order)

                // The icon is made visible only when an icon attribute is given; otherwise it
                // keeps the visibility set in the layout.
                typedArray.getDrawable(R.styleable.DirectToCatalogView_icon)?.let {
                    ivIcon.setImageDrawable(it)
                    ivIcon.visibility = View.VISIBLE
                }
            }
        } finally {
            typedArray.recycle()
        }

    }

    /**
     * Routes the listener to btnCatalog instead of this container, so only taps on that button
     * trigger it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.btnCatalog.setOnClickListener(l)
    }
}
