/*
 * Adapts a no-argument action to a Unit-returning function and discards its result.
 */
package org.koin.generated.DefaultKy

class UnitActionWrapper(private val action: () -> Any?) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
