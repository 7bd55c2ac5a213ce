/*
 * A no-argument function object whose invoke always returns Unit.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

object UnitLambda : Lambda<Any>(0), () -> Any {
  override fun invoke(): Any {
    return Unit
  }
}
