package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

/**
 * Accepts the receiver (a k2.h0_2 or any value) and does nothing with it, for callers that
 * require a consumer but need no action.
 */
object NoOpConsumer : Lambda<Unit>(1), (Any) -> Unit {

    /**
     * Empty body, so passing this object leaves every receiver untouched.
     */
    override fun invoke(value: Any) {
    }
}
