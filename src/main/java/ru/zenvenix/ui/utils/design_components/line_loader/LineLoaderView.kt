/*
 * Inflates a layout into this FrameLayout and binds its four child views (filled, spacer, unfilled
 * and zero point), stopping construction if any of them is absent. setLoaderState then draws the
 * bar from a PriceStyle. It splits a total weight of 100 between the filled view and the spacer,
 * and tints the views with the style's two colors. The binding is assigned in init, so it is ready
 * before any call to setLoaderState.
 */
package ru.zenvenix.ui.utils.design_components.line_loader

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import bindings.LineLoaderBinding
import errors.Failures
import ru.zenvenix.R
import app.price.PriceStyle
import views.ViewFinder

internal class LineLoaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet, 0, 0) {

    private val binding: LineLoaderBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With this view as the root, inflate attaches the layout's children to it and returns the
        // root itself, which is why the result can be cast to FrameLayout below.
        val view = inflater.inflate(R.layout.line_loader, this)
        // Binds the child views; the first one that is missing is reported.
        binding = run {
            // missingId is updated before each lookup, so at the failure point it holds the ID of
            // the lookup that returned null.
            var missingId = R.id.filled
            val filled: View? = ViewFinder.findChildViewById(view, missingId)
            if (filled != null) {
                missingId = R.id.spacer
                val spacer: View? = ViewFinder.findChildViewById(view, missingId)
                if (spacer != null) {
                    missingId = R.id.unfilled
                    val unfilled: View? = ViewFinder.findChildViewById(view, missingId)
                    if (unfilled != null) {
                        missingId = R.id.zero_point
                        val zeroPoint: View? = ViewFinder.findChildViewById(view, missingId)
                        if (zeroPoint != null) {
                            return@run LineLoaderBinding(view as FrameLayout, filled, spacer, unfilled, zeroPoint, 19)
                        }
                    }
                }
            }
            Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            // The throw makes the run block end without a value, so binding is either a complete
            // binding or construction does not finish.
            throw NullPointerException()
        }
    }

    fun setLoaderState(style: PriceStyle) {
        val weightRoot = style.weight
        binding.filled.setLayoutWeight(weightRoot)
        // The spacer takes the rest of 100. For example, a weight of 30 gives the filled view 30
        // and the spacer 70.
        binding.spacer.setLayoutWeight(100 - weightRoot)

        val rootColor = style.rootColor
        val titleColor = style.titleColor

        // The filled bar and the zero point share the root color, and the unfilled part takes the
        // title color.
        binding.filled.backgroundTintList = ColorStateList.valueOf(rootColor.resolve(context))
        binding.zeroPoint.backgroundTintList = ColorStateList.valueOf(rootColor.resolve(context))
        binding.unfilled.backgroundTintList = ColorStateList.valueOf(titleColor.resolve(context))
    }

    /**
     * Weight only has effect in a LinearLayout parent, so other params are left unchanged.
     * Reassigning layoutParams makes the view lay out again with the new weight.
     */
    private inline fun View.setLayoutWeight(weight: Float) {
        val params = layoutParams
        if (params is LinearLayout.LayoutParams) {
            params.weight = weight
            layoutParams = params
        }
    }
}
