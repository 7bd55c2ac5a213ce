package org.koin.generated.DefaultKy

object NoOpConsumer4 : (k2.h0_2) -> Unit {
    /**
     * The receiver is ignored and no action is taken.
     */
    override fun invoke(receiver: k2.h0_2) {}
}
