/*
 * Defines a custom FrameLayout that inflates its own layout into itself and binds four required
 * children. Inflation and the child lookups run once, in the constructor. If any child is missing,
 * construction throws a NullPointerException that names that child's id.
 */
package ru.zenvenix.ui.utils.design_components.line_loader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import bindings.LineLoaderBinding
import ru.zenvenix.R
import viewutils.ViewUtils

class LineLoader(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0, 0) {

    private val binding: LineLoaderBinding

    init {
        binding = run {
            // Passing this as the root attaches the inflated views to this view, and inflate then
            // returns this view, so the FrameLayout cast below holds.
            val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.line_loader, this)
            // Holds the id of the child being looked up, reported if it is missing.
            var id = R.id.filled
            // The lookups are nested, so each runs only if the previous one succeeded. If, for
            // example, filled and spacer are found but unfilled is not, id still holds
            // R.id.unfilled and the error names it.
            val filled = ViewUtils.findChildViewById(view, id)
            if (filled != null) {
                id = R.id.spacer
                val spacer = ViewUtils.findChildViewById(view, id)
                if (spacer != null) {
                    id = R.id.unfilled
                    val unfilled = ViewUtils.findChildViewById(view, id)
                    if (unfilled != null) {
                        id = R.id.zero_point
                        val zeroPoint = ViewUtils.findChildViewById(view, id)
                        if (zeroPoint != null) {
                            return@run LineLoaderBinding(view as FrameLayout, filled, spacer, unfilled, zeroPoint, 19)
                        }
                    }
                }
            }
            // Reached only when one of the lookups returned null.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
