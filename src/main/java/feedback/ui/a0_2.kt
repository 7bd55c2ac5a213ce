package feedback.ui

import java.util.concurrent.CopyOnWriteArrayList

abstract class a0_2(
    // Whether this callback takes part in dispatching.
    @JvmField var a: Boolean
) {
    // Invoked and cleared when a registration of this callback is cancelled.
    @JvmField
    var c: kotlin.jvm.internal.i_2? = null

    /**
     * This holds the registrations of this callback. Each one removes itself from here when it is
     * cancelled.
     */
    @JvmField
    val b = CopyOnWriteArrayList<Cancellable>()

    /**
     * Called when this callback is the active one and its registration is cancelled.
     */
    open fun a() {
    }

    open fun c(event: BackEventCompat) {
    }

    open fun d(event: BackEventCompat) {
    }

    abstract fun b()
}
