/*
 * No-op callback object, usable wherever a () -> Unit is required.
 */
package org.koin.generated.DefaultKy

internal object UnitSupplier2 : () -> Unit {
    override fun invoke() {}
}
