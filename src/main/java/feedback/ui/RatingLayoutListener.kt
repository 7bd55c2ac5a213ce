/*
 * Finishes RatingWidget's seek bar setup once the seek bar has been laid out, doing the same
 * sizing that the widget's init does when layout has already happened. It removes itself first,
 * then sizes the positions row, sets the seek bar's max and a middle progress, attaches the
 * widget's seek bar listener, shows the row and restyles every rating item against the new
 * progress.
 */
package feedback.ui

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.ViewUtils
import kotlin.jvm.internal.Ref

class RatingLayoutListener(private val ratingController: RatingWidget, private val layoutRef: Ref.ObjectRef<View?>) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so later layout passes do not rerun this and reset the progress to the
        // middle.
        v.removeOnLayoutChangeListener(this)
        val widget = ratingController
        val holder = widget.holder
        (holder.ratingBinding.positionsLayout as LinearLayout).layoutParams?.let { params ->
            if ((layoutRef.element?.measuredWidth ?: Int.MAX_VALUE) < ViewUtils.dpToPx(48) && widget.getRatingCount() > 1
            ) {
                // Example: seek bar width 600 px and 48 dp = 144 px gives s = 456; with 5 ratings
                // the row width becomes 456 + 456 / 4 = 570, which is also the max.
                val s = widget.getSeekBar().width - ViewUtils.dpToPx(48)
                (params as ConstraintLayout.LayoutParams).width = s + (s / (widget.getRatingCount() - 1))
                widget.getSeekBar().max = params.width
            } else {
                widget.getSeekBar().max = (holder.ratingBinding.positionsLayout as LinearLayout).measuredWidth
            }
            widget.getSeekBar().progress = widget.getSeekBar().max / 2
            widget.getSeekBar().setOnSeekBarChangeListener(widget.seekBarListener)
            (holder.ratingBinding.positionsLayout as LinearLayout).weightSum = widget.getRatingCount().toFloat()
            (holder.ratingBinding.positionsLayout as LinearLayout).layoutParams = params
            (holder.ratingBinding.positionsLayout as LinearLayout).visibility = View.VISIBLE
        }

        // Every item is restyled with the progress just set, for example 285 when the max is 570.
        for ((_, item) in widget.ratingItems.withIndex()) {
            item.updateStyle(widget.getSeekBar().progress, false, false)
        }
    }
}
