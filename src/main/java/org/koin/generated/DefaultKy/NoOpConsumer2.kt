package org.koin.generated.DefaultKy

import k2.h0_2

/**
 * Accepts any h0_2 and does nothing with it.
 */
object NoOpConsumer2 : Function1<h0_2, Unit> {
    override fun invoke(p1: h0_2) {
    }
}
