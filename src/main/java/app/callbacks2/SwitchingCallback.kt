/*
 * Dispatches on arity to one of three unrelated callbacks, casting the captured thunk and
 * secondary values and the argument to fixed types; every call returns Unit. Arity 0 walks the
 * set's slots only when scope.e equals index and the set is the same object as scope.f, and
 * handles each occupied entry whose stored value differs from index. Arity 1 hands position, index
 * and source to the handler's d callback, and the last branch places the placeable shifted by a
 * clamped count.
 */
package app.callbacks2

class SwitchingCallback(
    @JvmField val thunk: Any?,
    @JvmField val index: Int,
    @JvmField val arity: Int,
    @JvmField val secondary: Any?,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (arity) {
            0 -> {
                val scope = thunk as x1_2
                val instances = secondary as t.a0_2
                val composition = argument as v_2
                val token = scope.e
                val index = index
                if (token == index && instances == scope.f && composition is z_2) {
                    // Walks the control bytes of the set group by group; a byte below 0x80 marks an occupied slot.
                    val groups = instances.a
                    // With fewer than two longs in the control array, lastGroup is negative and no
                    // slot is visited.
                    val lastGroup = groups.size - 2
                    if (lastGroup >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var group = groups[groupIndex]
                            if ((group.inv() shl 7) and group and -9187201950435737472L != -9187201950435737472L) {
                                // Every group but the last yields eight slots and the last yields
                                // seven: with lastGroup 2, group 0 gives 8 - 0 = 8 and group 2
                                // gives 8 - 1 = 7.
                                val slotCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((group and 0xffL) < 128L) {
                                        // Each group covers eight slots, so group 1 slot 3 maps to
                                        // slot 11.
                                        val slotIndex = (groupIndex shl 3) + slot
                                        val instance = instances.b[slotIndex]
                                        val stale = instances.c[slotIndex] != index
                                        if (stale) {
                                            val observations = composition.g
                                            bj.a_2.V(observations, instance, scope)
                                            if (instance is g0_2) {
                                                if (!observations.c(instance)) {
                                                    bj.a_2.W(composition.j, instance)
                                                }
                                                scope.g?.k(instance)
                                            }
                                        }
                                        if (stale) {
                                            instances.g(slotIndex)
                                        }
                                    }
                                    group = group shr 8
                                }
                                // A short count means the last group was just walked, so the loop
                                // ends; the check below ends it when the last group was skipped
                                // instead.
                                if (slotCount != 8) break
                            }
                            if (groupIndex == lastGroup) break
                            groupIndex++
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val handler = thunk as qy.d_2
                val source = secondary as ev.a_2
                val position = argument as Int?
                handler.d.invoke(qy.n_2(position, index, source))
            }
            else -> {
                val state = thunk as y.w0_2
                val placeable = secondary as z1.u0_2
                val scope = argument as z1.t0_2
                var count = state.o.a.h()
                if (count < 0) {
                    count = 0
                }
                val index = index
                // The shift is minus the smaller of count and index: count 5 with index 3 gives
                // -3, count 2 gives -2.
                val offset = -(if (count > index) index else count)
                val reverse = state.p
                // When state.p is true the shift goes to the vertical offset, otherwise to the
                // horizontal one.
                val horizontalOffset = if (reverse) 0 else offset
                val verticalOffset = if (!reverse) 0 else offset
                scope.a = true
                z1.t0_2.h(scope, placeable, horizontalOffset, verticalOffset)
                scope.a = false
            }
        }
        return Unit
    }
}
