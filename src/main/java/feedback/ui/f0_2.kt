/*
 * Cancels one callback's registration: drops it from the dispatcher's list, calls its a() and
 * clears the stored c if it is that callback, removes this handle, then runs and clears its c
 * hook.
 */
package feedback.ui

class f0_2(
    @JvmField val b: OnBackPressedDispatcher,
    @JvmField val a: a0_2
) : Cancellable {

    override fun cancel() {
        val dispatcher = b
        dispatcher.b.remove(a)
        val callback = a
        if (dispatcher.c == callback) {
            callback.a()
            dispatcher.c = null
        }
        callback.b.remove(this)
        val enabledChangeCallback = callback.c
        if (enabledChangeCallback != null) {
            (enabledChangeCallback as Function0<*>).invoke()
        }
        callback.c = null
    }
}
