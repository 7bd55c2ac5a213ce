/*
 * A shared no-argument function whose invocation does nothing at all.
 */
package org.koin.generated.DefaultKy

object EmptyLambda : () -> Unit {
    override fun invoke() {}
}
