/*
 * Shows an integer kept between a minimum and a maximum, with minus and plus buttons that step it
 * by one. bind takes the limits, the value and an optional DebouncedLauncher from a CounterState.
 * Each click hands the value from before the click to that launcher, then stores the new value,
 * reports it through onChange and refreshes the buttons and text.
 */
package ru.zenvenix.ui.utils.design_components.counter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.counter.CounterState
import ru.zenvenix.R
import ru.zenvenix.databinding.ViewCounterBinding
import app.state4.DebouncedLauncher
import uikit.dpToPx

class CounterView
constructor(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs, 0) {

    private val binding = ViewCounterBinding.inflate(LayoutInflater.from(context), this)
    private var minValue = 0
    private var maxValue = 0
    private var currentValue = INITIAL_VALUE
    // Also fires for the value applied by bind, not just for clicks.
    var onChange: (Int) -> Unit = {}
    private var listener: DebouncedLauncher? = null

    init {
        @Suppress("LeakingThis")
        with(binding) {
            setBackgroundResource(R.drawable.bg_counter)
            gravity = Gravity.CENTER_VERTICAL
            minimumWidth = dpToPx(MIN_COUNTER_WIDTH)
            orientation = HORIZONTAL
            dpToPx(PADDING).let { padding -> setPadding(padding, padding, padding, padding) }

            icPlus.setOnClickListener { increment() }
            icMinus.setOnClickListener { decrement() }
        }

        // Before bind, both limits and the value are 0, so both buttons start disabled and the
        // text shows 0.
        updateButtons()
    }

    // With false, both buttons are disabled. Otherwise minus needs the value above minValue and
    // plus needs it below maxValue; for example, min 0, max 5 and value 5 enable only minus.
    private fun updateButtons(isEnabled: Boolean = true) {
        if (!isEnabled) {
            with(binding) {
                icMinus.isEnabled = false
                icPlus.isEnabled = false
            }
        } else {
            with(binding) {
                icMinus.isEnabled = currentValue > minValue
                icPlus.isEnabled = currentValue < maxValue
            }
        }
        binding.tvCounter.text = currentValue.toString()
    }

    private fun setCurrentValue(value: Int) {
        currentValue = value
        onChange(value)
        updateButtons()
    }

    private fun increment() {
        listener?.increment(currentValue)
        setCurrentValue(currentValue + 1)
    }

    private fun decrement() {
        listener?.let {
            it.pendingCount--
            it.relaunch(currentValue)
        }
        setCurrentValue(currentValue - 1)
    }

    fun bind(state: CounterState) {
        maxValue = state.maxValue
        minValue = state.minValue
        setCurrentValue(state.currentValue)
        listener = state.accumulateClickListener
        // Runs after setCurrentValue so that a false viewEnabled overrides the per-limit enabling
        // and disables both buttons.
        updateButtons(state.viewEnabled)
    }

    companion object {
        private const val MIN_COUNTER_WIDTH = 136
        private const val PADDING = 4
        private const val INITIAL_VALUE = 0
    }
}
