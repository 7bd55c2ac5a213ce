package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

/**
 * Ignores its argument. Being an object, it is one shared no-op callback.
 */
object EmptyConsumer : Lambda<Unit>(1), Function1<k2.h0_2, Unit> by { _: k2.h0_2 ->
}
