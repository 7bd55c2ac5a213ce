/*
 * Suspend callback that passes arg1 on to the given state, and a null state throws.
 */
package timer

import timer.i1_2

class StateUpdateLambda(
    private val arg1: Long
) {
    suspend fun invoke(state: i1_2?) {
        val wrapper = state!!.a
        wrapper.c(wrapper.k, arg1, 1)
    }
}
