/*
 * No-argument factory that delegates to ValueProvider.provide with the wrapped provider.
 */
package org.koin.generated.DefaultKy

class ProviderInvoker(private val provider: ValueProvider) : ()-> Any {
  override fun invoke(): Any {
    return ValueProvider.provide(provider)
  }
}
