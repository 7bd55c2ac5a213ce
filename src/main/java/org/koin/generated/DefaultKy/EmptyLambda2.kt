/*
 * A shared no-op callback: invoking it does nothing and returns Unit.
 */
package org.koin.generated.DefaultKy

internal object EmptyLambda2 : () -> Unit {
    override fun invoke() = Unit
}
