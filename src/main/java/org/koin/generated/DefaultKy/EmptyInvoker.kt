package org.koin.generated.DefaultKy

/**
 * No-op callback. Invoking it has no effect and returns Unit.
 */
object EmptyInvoker : () -> Unit {
    override fun invoke() {
        Unit
    }
}
