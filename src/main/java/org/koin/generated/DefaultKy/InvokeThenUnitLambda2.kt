package org.koin.generated.DefaultKy

/** Runs [action] and discards its result. */
class InvokeThenUnitLambda2(val action: () -> Any?) : () -> Unit {
    override operator fun invoke() {
        // Exceptions from action propagate; only its return value is dropped.
        action()
    }
}
