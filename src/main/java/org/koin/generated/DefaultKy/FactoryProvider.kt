/*
 * Factory function that returns a new ScopeProvider on each call.
 */
package org.koin.generated.DefaultKy

object FactoryProvider : () -> Any {
    override fun invoke(): Any = ScopeProvider()
}
