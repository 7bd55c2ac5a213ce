package kotlinx.coroutines.internal

import java.util.concurrent.atomic.AtomicReference

@PublishedApi
internal var <T> AtomicReference<T>.value: T
    inline get() = get()
    inline set(v) = set(v)

// Calls action with the reference and its current value, over and over; leaving is up to the action.
internal inline fun <T> AtomicReference<T>.loop(action: (AtomicReference<T>, T) -> Unit) {
    while (true) {
        // Read again on each pass, so every call gets the latest value rather than an earlier one.
        val cur = value
        action(this, cur)
    }
}
