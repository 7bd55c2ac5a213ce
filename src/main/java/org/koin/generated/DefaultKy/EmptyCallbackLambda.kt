package org.koin.generated.DefaultKy

/**
 * A stateless singleton that ignores its receiver, so one instance serves every caller.
 */
object EmptyCallbackLambda : (k2.h0_2) -> Unit {
    override fun invoke(receiver: k2.h0_2) {}
}
