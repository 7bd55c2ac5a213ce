package org.koin.generated.DefaultKy

/**
 * A stateless singleton; invoking it leaves the receiver untouched.
 */
object NoOpCallbackLambda : (k2.h0_2) -> Unit {
    override fun invoke(receiver: k2.h0_2) {
        // Intentionally empty
    }
}
