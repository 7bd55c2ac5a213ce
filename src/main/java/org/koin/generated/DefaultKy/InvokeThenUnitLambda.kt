/*
 * Function object that forwards every call straight to the wrapped action.
 */
package org.koin.generated.DefaultKy

class InvokeThenUnitLambda(val action: () -> Unit) : () -> Unit {
    override fun invoke(): Unit = action.invoke()
}
