package org.koin.generated.DefaultKy

// Accepts the value and deliberately does nothing with it
object NoOpConsumerLambda : (k2.h0_2) -> Unit {
    /**
     * As an object it gives every caller the same instance.
     */
    override fun invoke(state: k2.h0_2) {}
}
