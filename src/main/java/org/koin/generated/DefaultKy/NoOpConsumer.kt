package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

/**
 * Accepts the receiver and does nothing with it.
 */
object NoOpConsumer : Lambda<Unit>(1), (k2.h0_2) -> Unit {

    /**
     * Empty body, so passing this object leaves every receiver untouched.
     */
    override fun invoke(receiver: k2.h0_2) {
    }
}
