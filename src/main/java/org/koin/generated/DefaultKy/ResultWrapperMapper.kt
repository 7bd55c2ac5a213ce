/*
 * Function for a disposable effect scope that returns a new StateDisposable over the owner; the
 * scope is unused.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.DisposableEffectScope

class ResultWrapperMapper(
    private val owner: StateViewModel
) : (DisposableEffectScope) -> Any {
    override fun invoke(p1: DisposableEffectScope): Any {
        return StateDisposable(owner)
    }
}
