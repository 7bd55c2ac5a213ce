/*
 * Add-to-cart button that gives way to a counter once a quantity is chosen, or becomes a disabled
 * unavailable button. bind picks the mode from the counter state and wires the counter's change
 * callback to swap which of the two children is visible.
 */
package ru.zenvenix.ui.utils.design_components.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.counter.CounterState
import errors.ThrowHelper
import feedback.ui.ComponentAdapter
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.counter.CounterView
import ui.binding.ItemCardBinding

class CounterButtonSView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0, 0) {

    private val binding: ItemCardBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_counter_button_s, this)
        var missingId = R.id.button
        val button = ComponentAdapter.findChildViewById<ButtonView>(this, missingId)
        if (button != null) {
            missingId = R.id.counter
            val counter = ComponentAdapter.findChildViewById<CounterView>(this, missingId)
            if (counter != null) {
                return@run ItemCardBinding(this, button, counter, 29)
            }
        }
        ThrowHelper.fail("Missing required view with ID: " + resources.getResourceName(missingId))
        throw NullPointerException()
    }

    fun bind(counterState: CounterState) {
        val button = binding.first as ButtonView
        val containerComponent: View = button
        val mainComponent = binding.second as CounterView

        // Only a state with both maxValue and currentValue at 0 counts as unavailable; maxValue 0
        // with currentValue 2 still takes this branch.
        if (counterState.maxValue != ZERO_VALUE || counterState.currentValue != ZERO_VALUE) {
            button.setText(R.string.catalog_add_to_cart)
            // Set before the counter is bound so the handler is in place when the state is
            // applied; count 0 shows the button, count 3 shows the counter.
            mainComponent.onChange = { count ->
                mainComponent.visibility = if (count > 0) View.VISIBLE else View.GONE
                button.visibility = if (count > 0) View.GONE else View.VISIBLE
            }
            mainComponent.bind(counterState)

            // containerComponent is the button itself, so this also re-enables a reused view that
            // an earlier unavailable bind disabled.
            containerComponent.isEnabled = counterState.viewEnabled
            containerComponent.setOnClickListener {
                counterState.accumulateClickListener?.increment(1)
                // A tap reports one added item and shows the counter at 1.
                mainComponent.bind(counterState.copy(currentValue = 1))
            }
        } else {
            button.isEnabled = false
            button.setText(R.string.cart_product_unavailable)
            mainComponent.visibility = View.GONE
            button.visibility = View.VISIBLE
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
