/*
 * Wraps a block as a function value that runs it on each invoke.
 */
package org.koin.generated.DefaultKy

class ActionRunnerLambda(
    private val block: () -> Unit
) : () -> Unit {
    override fun invoke() {
        block()
    }
}
