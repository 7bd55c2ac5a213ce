/*
 * Calls one dispatcher method picked by e: c() for 1, d() for 0 and any other value.
 */
package feedback.ui

import kotlin.jvm.internal.Lambda

class c0_2(
    @JvmField val f: OnBackPressedDispatcher,
    @JvmField val e: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (e) {
            0 -> f.d()
            1 -> f.c()
            else -> f.d()
        }
    }
}
