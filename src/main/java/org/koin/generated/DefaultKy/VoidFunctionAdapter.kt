/*
 * Wraps a function that returns any value so it can be used where a Unit-returning function is
 * expected, discarding the result.
 */
package org.koin.generated.DefaultKy

class VoidFunctionAdapter(private val action: () -> Any?) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
