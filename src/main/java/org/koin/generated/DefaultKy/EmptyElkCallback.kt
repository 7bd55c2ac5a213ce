package org.koin.generated.DefaultKy

/**
 * Shared no-op handler where a callback is required but unused.
 */
object EmptyElkCallback : (k2.h0_2) -> Unit {
    // Intentionally ignores the value
    override fun invoke(value: k2.h0_2) {
    }
}
