/*
 * Computes (state.value − 1) × factor / 2 on each call. For example, value 3 and factor 10 give
 * 10.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class OffsetCalculator(
    private val factor: Float,
    private val state: MutableState<Float>,
) : () -> Float {
    override fun invoke(): Float {
        return (state.value - 1) * factor / 2
    }
}
