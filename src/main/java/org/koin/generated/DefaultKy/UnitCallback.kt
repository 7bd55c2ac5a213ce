/*
 * Shared no-op callback: invoking it does nothing and returns Unit.
 */
package org.koin.generated.DefaultKy

internal object UnitCallback : Function0<Unit> {
    override fun invoke() {
    }
}
