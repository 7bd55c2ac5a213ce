/*
 * Icon button with a count: the image shows while the count is 0, and the count text shows
 * otherwise. bind loads the count and enabled state from a CounterState and makes each tap report
 * the count to the state's launcher before raising it.
 */
package ru.zenvenix.ui.utils.design_components.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import app.counter.CounterState
import app.state4.UiUtils
import errors.ThrowHelper
import feedback.ui.ComponentAdapter
import ru.zenvenix.R
import ui.binding.ItemCardBinding

class IconButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0, 0) {

    /**
     * Each assignment after construction updates the views: 0 gives empty text and a visible
     * image, 2 gives "2" and hides the image.
     */
    private var count = 0
        set(value) {
            field = value
            (binding.first as AppCompatTextView).text = if (field == 0) "" else field.toString()
            (binding.second as AppCompatImageView).isVisible = count == 0
        }

    private val binding: ItemCardBinding = run {
        LayoutInflater.from(context).inflate(R.layout.icon_button, this)
        var missingId = R.id.counter
        val counter = ComponentAdapter.findChildViewById<AppCompatTextView>(this, missingId)
        if (counter != null) {
            missingId = R.id.counter_image
            val counterImage = ComponentAdapter.findChildViewById<AppCompatImageView>(this, missingId)
            if (counterImage != null) {
                return@run ItemCardBinding(this, counter, counterImage, 10)
            }
        }
        ThrowHelper.fail("Missing required view with ID: " + resources.getResourceName(missingId))
        throw NullPointerException()
    }

    fun bind(counterState: CounterState) {
        count = counterState.currentValue
        // The listener captures this counterState, so taps report to the launcher of the state
        // passed here.
        UiUtils.setClickListenerWithDelay(binding.root as IconButtonView, 300L) {
            increment(counterState)
        }

        isEnabled = counterState.viewEnabled
    }

    private fun increment(counterState: CounterState) {
        // Reports the pre-tap count: from 0, increment(0) runs, then the text shows 1.
        counterState.accumulateClickListener?.increment(count)
        count++
    }
}
