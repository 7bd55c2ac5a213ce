package app.counter

import app.state4.DebouncedLauncher

/**
 * Nothing here keeps currentValue within minValue..maxValue; accumulateClickListener may be null.
 */
data class CounterViewModel(
    val maxValue: Int,
    val minValue: Int,
    val currentValue: Int,
    val isViewEnabled: Boolean,
    val accumulateClickListener: DebouncedLauncher?
)
