/*
 * Shared no-op function value; invoke does nothing and returns Unit.
 */
package org.koin.generated.DefaultKy

object UnitSupplier : () -> Unit {
    override fun invoke() {}
}
