package org.koin.generated.DefaultKy

/**
 * A stateless singleton that ignores its receiver, so one instance serves every caller; without
 * a receiver it is the shared callback that does nothing.
 */
object EmptyCallbackLambda : (k2.h0_2) -> Unit, () -> Unit {
    override fun invoke(receiver: k2.h0_2) {}

    override fun invoke(): Unit {
    }
}
