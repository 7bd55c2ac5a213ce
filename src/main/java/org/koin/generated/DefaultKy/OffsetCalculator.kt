package org.koin.generated.DefaultKy

class OffsetCalculator(
    private val factor: Float,
    private val state: q0.e1_2,
) : () -> Float {
    override fun invoke(): Float {
        // With 5 pages and factor 8: (5 - 1) * 8 / 2 = 16.
        return (pageCount(state) - 1) * factor / 2
    }
}
