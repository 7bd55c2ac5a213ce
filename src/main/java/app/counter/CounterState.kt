package app.counter

import app.state4.DebouncedLauncher

/**
 * Nothing here keeps currentValue within minValue..maxValue; accumulateClickListener may be null.
 */
data class CounterState(
    @JvmField val maxValue: Int,
    @JvmField val minValue: Int,
    @JvmField val currentValue: Int,
    @JvmField val viewEnabled: Boolean,
    @JvmField val accumulateClickListener: DebouncedLauncher?
) {
    companion object {
        /** copy for Java callers: a set bit in mask (4 currentValue, 8 viewEnabled) keeps the old value. */
        @JvmStatic
        fun copy(state: CounterState, currentValue: Int, viewEnabled: Boolean, mask: Int): CounterState =
            state.copy(
                currentValue = if (mask and 4 != 0) state.currentValue else currentValue,
                viewEnabled = if (mask and 8 != 0) state.viewEnabled else viewEnabled
            )
    }
}
