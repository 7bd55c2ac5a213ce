/*
 * Picks an action on owner.E by index: 0 and 2 call b with arg1 and false or true, 1 hands f a
 * StateUpdateLambda for arg1, and any other index returns the result of x0_2.a.
 */
package timer

import y.m0_2
import timer.d1_2
import timer.x0_2

class TimedSuspendLambda(
    private val index: Int,
    private val owner: d1_2,
    @JvmField
    val arg1: Long
) {
    suspend fun execute(): Any? {
        return when (index) {
            0 -> { owner.E.b(arg1, false); Unit }
            1 -> { owner.E.f(m0_2.UserInput, StateUpdateLambda(arg1)::invoke); Unit }
            2 -> { owner.E.b(arg1, true); Unit }
            else -> x0_2.a(owner.E, arg1)
        }
    }
}
