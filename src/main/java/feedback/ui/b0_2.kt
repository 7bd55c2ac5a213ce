/*
 * Passes a back event to one callback of an OnBackPressedDispatcher, with e picking the step: 0
 * stores a newly found callback in c and calls its d(), any other value calls c() on one.
 */
package feedback.ui

import kotlin.jvm.internal.Lambda

class b0_2(
    @JvmField val f: OnBackPressedDispatcher,
    @JvmField val e: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (e) {
            0 -> {
                val event = p as BackEventCompat
                val dispatcher = f
                val sendersFallback = dispatcher.b
                // findLast returns the last-registered callback whose a flag is true, despite the
                // name, or null if none is; the previously stored one has dispatcher.c() called
                // before being replaced.
                val firstEnabledCallback = sendersFallback.findLast { obj: a0_2 -> obj.a }
                val activeCallback = dispatcher.c
                if (activeCallback != null) {
                    dispatcher.c()
                }
                dispatcher.c = firstEnabledCallback
                firstEnabledCallback?.d(event)
            }
            else -> {
                val event = p as BackEventCompat
                val dispatcher = f
                // Uses the stored callback, searching the list only when none is stored.
                val firstEnabledCallback = dispatcher.c ?: dispatcher.b.findLast { obj: a0_2 -> obj.a }
                firstEnabledCallback?.c(event)
            }
        }
    }
}
