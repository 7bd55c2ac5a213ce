/*
 * Passes each received target to h2.v_2.a with the value 0.
 */
package org.koin.generated.DefaultKy

object ScopeResetLambda : (h2.k_2) -> Unit {
    override fun invoke(target: h2.k_2) {
        h2.v_2.a(target, 0)
    }
}
