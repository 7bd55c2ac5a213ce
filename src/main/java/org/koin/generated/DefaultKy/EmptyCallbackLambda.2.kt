package org.koin.generated.DefaultKy

/**
 * Shared callback that does nothing; one instance serves every caller.
 */
object EmptyCallbackLambda : () -> Unit {
  override fun invoke(): Unit {
  }
}
