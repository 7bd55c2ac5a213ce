package timer

import timer.d1_2
import timer.x0_2

class PositionLambda(
    private val owner: d1_2,
    private val x: Float,
    private val y: Float
) {
    /**
     * Masking y keeps a negative y from sign-extending over x. For example, x=1f, y=0f packs to
     * 0x3F80000000000000.
     */
    suspend fun execute() {
        val wrapper = owner.E
        val x = this.x
        val y = this.y
        // x goes into the high 32 bits, y into the low 32 bits
        x0_2.a(wrapper, (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }
}
