package app.counter

import app.state4.DebouncedLauncher

/**
 * Bounds, value and enabled flag of a product counter; the launcher gets the clicks.
 */
data class CounterState(
    val maxValue: Int,
    val minValue: Int,
    val currentValue: Int,
    val viewEnabled: Boolean,
    val accumulateClickListener: DebouncedLauncher?
)
